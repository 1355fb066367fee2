/*
 * Lists the packs from the "sticker_pack_list" extra, one row per pack with name, publisher and
 * formatted total size. Tapping a row first calls InterstitialAdManager.showAd. It then opens
 * StickerPackDetailsActivity for that pack with the up button turned on. A banner ad loads below
 * the list.
 */
package com.cyleren.cute.babies.animated.stickers.features;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.cute.babies.animated.stickers.R;
import com.cyleren.cute.babies.animated.stickers.ads_utils.BannerAdLoader;
import com.cyleren.cute.babies.animated.stickers.ads_utils.InterstitialAdManager;
import com.cyleren.cute.babies.animated.stickers.model.StickerPack;

import java.util.ArrayList;

public class StickerPackListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        ArrayList<StickerPack> stickerPackList = getIntent().getParcelableArrayListExtra("sticker_pack_list");

        ListView listView = findViewById(R.id.sticker_pack_list);
        // Resource 0 is never inflated, because getView below supplies its own rows.
        listView.setAdapter(new ArrayAdapter<StickerPack>(this, 0, stickerPackList) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused, and all three texts are overwritten for the new
                // position.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.sticker_packs_list_item, parent, false);
                }
                StickerPack stickerPack = getItem(position);
                ((TextView) row.findViewById(R.id.sticker_pack_title)).setText(stickerPack.name);
                ((TextView) row.findViewById(R.id.sticker_pack_publisher)).setText(stickerPack.publisher);
                ((TextView) row.findViewById(R.id.sticker_pack_filesize)).setText(Formatter.formatShortFileSize(getContext(), stickerPack.getTotalSize()));
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The second counted call after MainActivity's, so an ad shows if one has loaded.
            InterstitialAdManager.showAd(this);
            Intent intent = new Intent(this, StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            // The pack goes through a Parcel, so the details screen gets a copy that keeps each
            // sticker's size.
            intent.putExtra("sticker_pack", stickerPackList.get(position));
            startActivity(intent);
        });

        // The banner loads in the view adViewStickerDetails's counterpart here, adViewStickerList.
        new BannerAdLoader(this, findViewById(R.id.adViewStickerList)).loadBannerAd();
    }
}
