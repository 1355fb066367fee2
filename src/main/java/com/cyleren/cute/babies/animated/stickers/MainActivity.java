/*
 * Runs the launch screen: it shows a loading image, loads and validates the sticker packs off the
 * main thread, then opens either a list screen or a single pack's details screen and closes
 * itself. onCreate starts LoadListAsyncTask, whose background step returns a Pair holding either
 * an error message in first or the pack list in second. onPostExecute passes that Pair to
 * showErrorMessage or showStickerPack. The task holds the activity only weakly, and onDestroy
 * cancels it, so an activity that has finished is neither kept alive nor updated.
 */
package com.cyleren.cute.babies.animated.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.cute.babies.animated.stickers.ads_utils.InterstitialAdManager;
import com.cyleren.cute.babies.animated.stickers.features.StickerPackDetailsActivity;
import com.cyleren.cute.babies.animated.stickers.features.StickerPackListActivity;
import com.cyleren.cute.babies.animated.stickers.model.StickerPack;
import com.cyleren.cute.babies.animated.stickers.utils.StickerPackLoader;
import com.cyleren.cute.babies.animated.stickers.utils.StickerPackValidator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private View progressBar;
    private ImageView loadingImage;
    /**
     * Kept in a field so that onDestroy can cancel a load that is still running.
     */
    private LoadListAsyncTask loadListAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        overridePendingTransition(0, 0);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

       // This is a counted call, so it never shows an ad on a fresh counter: 0 becomes 1, which is
       // odd, and the manager only starts preloading an ad if none is cached or loading.
       InterstitialAdManager.showAd(MainActivity.this);

        progressBar = findViewById(R.id.entry_activity_progress);
        loadingImage = findViewById(R.id.loading_image);

        // The stream is closed as soon as the bitmap is decoded, and a failure to close is ignored
        // because the image is already in memory.
        @SuppressLint("ResourceType") InputStream inputStream = getResources().openRawResource(R.raw.loading);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try { inputStream.close(); } catch (IOException ignored) { }
        loadingImage.setImageBitmap(bitmap);
        // The task gets the activity and keeps only a weak reference to it.
        loadListAsyncTask = new LoadListAsyncTask(this);
        loadListAsyncTask.execute();
    }

    /**
     * The list must not be empty, because get(0) is read when it holds one pack. The background
     * step returns an error instead of an empty list. With more than one pack the list screen
     * opens; with exactly one, its details screen opens directly.
     */
    private void showStickerPack(ArrayList<StickerPack> stickerPackList) {
        progressBar.setVisibility(View.GONE);  // Hide progress bar
        loadingImage.setVisibility(View.GONE);
        if (stickerPackList.size() > 1) {
            final Intent entryIntent = new Intent(this, StickerPackListActivity.class);
            entryIntent.putParcelableArrayListExtra("sticker_pack_list", stickerPackList);
            startActivity(entryIntent);
            // Finishing removes the launch screen from the back stack, so pressing back from the
            // next screen does not return here.
            finish();
            overridePendingTransition(0, 0);
        } else {
            // This is the second counted call after the one in onCreate. For example, if the
            // counter went from 0 to 1 there, it now reaches 2, which is even, so a loaded ad is
            // shown and the counter resets to 0.
            InterstitialAdManager.showAd(MainActivity.this);
            final Intent entryIntent = new Intent(this, StickerPackDetailsActivity.class);
            // The details screen is the first screen here, so there is nothing for an up button to
            // return to.
            entryIntent.putExtra("show_up_button", false);
            entryIntent.putExtra("sticker_pack", stickerPackList.get(0));
            startActivity(entryIntent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void showErrorMessage(String errorMessage) {
        progressBar.setVisibility(View.GONE);  // Hide progress bar
        loadingImage.setVisibility(View.GONE);
        Log.e("EntryActivity", "error fetching sticker packs, " + errorMessage);
        TextView errorMessageTV = findViewById(R.id.error_message);
        errorMessageTV.setText(getString(R.string.error_message, errorMessage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the background work, and a cancelled AsyncTask calls
        // onCancelled instead of onPostExecute, so the destroyed activity's views are not touched.
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            loadListAsyncTask.cancel(true);
        }
    }

    /**
     * The class is static, so it holds no implicit reference to the outer activity; the only link
     * is the weak reference.
     */
    static class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        private final WeakReference<MainActivity> contextWeakReference;

        LoadListAsyncTask(MainActivity context) {
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            // An exception from fetching or validating becomes an error Pair carrying the
            // exception's message, so onPostExecute takes the error branch.
            try {
                final Context context = contextWeakReference.get();
                if (context != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks(context);
                    if (stickerPackList.size() == 0) {
                        return new Pair<>("could not find any packs", null);
                    }
                    // Each pack must pass validation. The first invalid pack throws, which fails
                    // the whole load rather than skipping that pack.
                    for (StickerPack stickerPack : stickerPackList) {
                        StickerPackValidator.verifyStickerPackValidity(context, stickerPack);
                    }
                    return new Pair<>(null, stickerPackList);
                } else {
                    return new Pair<>("could not fetch sticker packs", null);
                }
            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                return new Pair<>(e.getMessage(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPack>> stringListPair) {
            // If the activity has already been garbage-collected, the result is dropped.
            MainActivity entryActivity = contextWeakReference.get();
            if (entryActivity != null) {
                if (stringListPair.first != null) {
                    entryActivity.showErrorMessage(stringListPair.first);
                } else {
                    entryActivity.showStickerPack(stringListPair.second);
                }
            }
        }
    }
}
