package com.cyleren.cute.babies.animated.stickers.ads_utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a banner into an existing AdView and retries failed loads up to maxRetryCount times.
 */
public class BannerAdLoader {
    private static final String TAG = "BannerAdLoader";
    private final int maxRetryCount;
    private int retryCount = 0;
    private final AdView adView;  // Existing AdView instance
    private final Context context;

    public BannerAdLoader(Context context, AdView adView, int maxRetryCount) {
        this.context = context;
        this.adView = adView;
        this.maxRetryCount = maxRetryCount;
    }

    public BannerAdLoader(Context context, AdView adView) {
        this(context, adView, 3); // Default max retry count is 3
    }
    // Use this method to load the ad in the provided AdView
    public void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // Set listener to handle ad loading and error
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "Ad loaded successfully");
                // Reset so that a failure after a success gets the full set of retries again.
                retryCount = 0; // Reset retry count after a successful load
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(TAG, "Ad failed to load: " + adError.getMessage());

                // With the default of 3, one request is tried at most 4 times: the first load plus
                // 3 retries.
                if (retryCount < maxRetryCount) {
                    // Increment the retry count and attempt again
                    retryCount++;
                    Log.d(TAG, "Retrying to load ad... Attempt: " + retryCount);
                    adView.loadAd(adRequest);  // Retry the same adRequest
                } else {
                    Log.e(TAG, "Max retry attempts reached. Stopping retries.");
                }
            }

        });

        // Start loading the ad
        adView.loadAd(adRequest);
    }
}
