// Stand-in for the Google Mobile Ads interstitial (ad service: not rebuilt). No ad ever loads:
// isLoaded() stays false, and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped; the real class keeps it for getAdUnitId.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
