// Stand-in for the IronSource advertising-id lookup (not served here). No Google services run, so
// it reads the id and the limit-ad-tracking flag that the system keeps in its secure settings.
package com.ironsource.environment;

import android.content.Context;
import android.provider.Settings;

public final class g_2 {
    /** Returns {advertising id, limit ad tracking}, both as strings; the id is null when unset. */
    public static String[] a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        int limited = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0);
        return new String[]{id, String.valueOf(limited != 0)};
    }
}
