/*
 * Holds one shared interstitial ad in static state and decides when to show it. showAd either
 * shows the cached ad at once or, on the counted path, only on every second call. loadAd starts a
 * request only when no ad is cached and none is in flight. Its callback stores the ad and attaches
 * full-screen callbacks: they clear the ad once it is shown, and they load the next ad after it is
 * dismissed or fails to show. mInterstitialAd and isLoading together are the state that every
 * method reads and resets.
 */
package com.cyleren.cute.babies.animated.stickers.ads_utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyleren.cute.babies.animated.stickers.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    /**
     * Shared by all callers; it cycles 0, 1, 2 and then resets to 0 on the even call.
     */
    private static int clickCounter = 0;
    /**
     * Null when no ad has loaded yet, and again once the cached ad has been shown.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * True from the moment a request is sent until its load callback fires.
     */
    private static boolean isLoading = false;

    public static void showAd(Activity activity) {
        showAd(activity, false);  // Default behavior
    }

    public static void showAd(Activity activity, boolean isWithoutCount) {
        Log.d(TAG, "showAd: called from " + activity.getLocalClassName() + " | isWithoutCount: " + isWithoutCount);

        // The uncounted path leaves clickCounter untouched and shows any cached ad right away.
        if (isWithoutCount) {
            // Handle ad display without click count
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
                Log.d(TAG, "Showing Interstitial Ad (without count)");
            } else if (!isLoading) {
                loadAd(activity.getApplicationContext());
                Log.d(TAG, "Ad not ready, loading new ad (without count)");
            }
        } else {
            // Handle ad display with click count logic
            clickCounter++;
            // Starting from 0, the first counted call makes the counter 1 and may only preload;
            // the second makes it 2 and shows the ad if one is ready. The counter resets even when
            // no ad was shown, so a missed turn is not carried forward.
            if (clickCounter % 2 == 0) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                    Log.d(TAG, "Showing Interstitial Ad (counted)");
                }
                // If the ad just shown is still cached, loadAd returns without a request; the next
                // request then comes from the dismissal callback.
                loadAd(activity.getApplicationContext()); // Load next ad
                clickCounter = 0;
            } else {
                if (mInterstitialAd == null && !isLoading) {
                    loadAd(activity.getApplicationContext());
                }
            }
        }
    }

    private static void loadAd(Context context) {
        // This guard keeps at most one request outstanding and at most one ad cached.
        if (isLoading || mInterstitialAd != null) return; // Prevent duplicate requests

        // The flag is set before the asynchronous load so that calls arriving before the callback
        // do not send a second request.
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        // The callbacks below capture the application context for the follow-up load.
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                isLoading = false;
                Log.d(TAG, "Interstitial Ad Loaded");

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Interstitial Ad Dismissed");
                        mInterstitialAd = null;
                        isLoading = false;

                        // Load the next ad immediately after dismissal
                        loadAd(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.e(TAG, "Interstitial Ad Failed to Show: " + adError.getMessage());
                        mInterstitialAd = null;
                        isLoading = false;

                        // Retry loading in case of failure
                        loadAd(context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Interstitial Ad Shown");
                        // The ad is cleared once shown so that it cannot be shown twice; the
                        // reload waits for dismissal.
                        mInterstitialAd = null; // Clear after showing
                        isLoading = false;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "Interstitial Ad failed to load: " + loadAdError.getMessage());
                // A failed load is not retried here; the next showAd call that finds nothing
                // cached or loading starts a new request.
                mInterstitialAd = null;
                isLoading = false;
            }
        });
    }
}
