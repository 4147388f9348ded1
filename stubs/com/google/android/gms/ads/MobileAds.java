// Stand-in for the AdMob SDK start (not served here).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
