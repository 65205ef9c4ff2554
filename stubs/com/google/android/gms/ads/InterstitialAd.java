// Stand-in for the Google Mobile Ads interstitial (ad service: not rebuilt). No ad ever loads:
// d() and isLoaded() stay false, and g() and show() show nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Whether an ad is loaded: never, here. */
    public boolean d() {
        return isLoaded();
    }

    public void show() {
    }

    /** Shows the loaded ad: there is none. */
    public void g() {
        show();
    }
}
