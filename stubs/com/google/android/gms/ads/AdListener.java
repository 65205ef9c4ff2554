// Stand-in for the Google Mobile Ads listener (ad service: not rebuilt). Written from the app's
// calls; the stand-in never loads an ad, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when the ad is closed. */
    public void a() {
    }

    /** Called when the ad is left for the screen it stood in front of. */
    public void c() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
