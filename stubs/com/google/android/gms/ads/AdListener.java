// Stand-in for the Google Mobile Ads listener (ad service: not rebuilt). Written from the app's
// calls; the stand-in never loads an ad, so none of these is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
