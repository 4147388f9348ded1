// Stand-in for the IronSource integration check (not served here): logs that it ran.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in SDK, nothing to validate");
    }
}
