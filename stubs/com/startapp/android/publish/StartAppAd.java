// Stand-in for the StartApp ad (ad service: not rebuilt). No ad ever loads or shows.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    /**
     * The context is ignored, unlike the real SDK.
     */
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void onBackPressed() {
    }
}
