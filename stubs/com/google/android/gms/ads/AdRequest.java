// Stand-in for the Google Mobile Ads SDK (see README).
package com.google.android.gms.ads;

public class AdRequest {
    /** Set only by tests: every load then fails with a LoadAdError. */
    public static boolean failLoads = false;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
