/*
 * Shows one pack taken from the "sticker_pack" extra: its tray image, name, publisher, formatted
 * total size and a grid of its stickers. Each image is set from a stickers_asset URI, so
 * StickerContentProvider serves the bytes. The add button sends WhatsApp's enable-pack intent for
 * a result, and onActivityResult only logs a validation error sent back with a cancel. The
 * "show_up_button" extra decides whether the action bar shows an up arrow; the list screen sets it
 * true.
 */
package com.cyleren.cute.babies.animated.stickers.features;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.cute.babies.animated.stickers.BuildConfig;
import com.cyleren.cute.babies.animated.stickers.R;
import com.cyleren.cute.babies.animated.stickers.ads_utils.BannerAdLoader;
import com.cyleren.cute.babies.animated.stickers.model.Sticker;
import com.cyleren.cute.babies.animated.stickers.model.StickerPack;
import com.cyleren.cute.babies.animated.stickers.utils.StickerPackLoader;

public class StickerPackDetailsActivity extends AppCompatActivity {
    /**
     * Tags the WhatsApp request so that onActivityResult can pick out its reply.
     */
    private static final int ADD_PACK = 200;
    private StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // The screen needs this extra: without it stickerPack is null and the lines below throw.
        stickerPack = getIntent().getParcelableExtra("sticker_pack");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        }

        ((ImageView) findViewById(R.id.tray_image)).setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile));
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        ((TextView) findViewById(R.id.pack_size)).setText(Formatter.formatShortFileSize(this, stickerPack.getTotalSize()));
        ((GridView) findViewById(R.id.sticker_list)).setAdapter(new ArrayAdapter<Sticker>(this, 0, stickerPack.stickers) {
            @Override
            public View getView(int position, View item, ViewGroup parent) {
                // A recycled cell is reused and only its image is replaced.
                if (item == null) {
                    item = getLayoutInflater().inflate(R.layout.sticker_image_item, parent, false);
                }
                ((ImageView) item.findViewById(R.id.sticker_preview)).setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, getItem(position).imageFileName));
                return item;
            }
        });
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(v -> {
            Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", stickerPack.identifier);
            // The authority tells WhatsApp which provider to query for this pack's metadata and
            // files.
            intent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY);
            intent.putExtra("sticker_pack_name", stickerPack.name);
            try {
                // When no installed app handles the action, this throws ActivityNotFoundException,
                // and the user sees a prompt instead; AppTest drives both paths.
                startActivityForResult(intent, ADD_PACK);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
            }
        });

        new BannerAdLoader(this, findViewById(R.id.adViewStickerDetails)).loadBannerAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs only when the request is ours, it was cancelled, and the reply carries a
        // validation_error extra.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED && data != null && data.hasExtra("validation_error")) {
            Log.e("StickerPackDetails", "Validation failed: " + data.getStringExtra("validation_error"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen and returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
