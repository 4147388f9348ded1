// Stand-in for the AdMob SDK start (not served here).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /**
     * Does nothing, unlike AdMob, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
