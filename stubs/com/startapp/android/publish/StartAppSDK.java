// Stand-in for the StartApp SDK set-up (ad service: not rebuilt). It does nothing.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String applicationId, boolean returnAds) {
    }
}
