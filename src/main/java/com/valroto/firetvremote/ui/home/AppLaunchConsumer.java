package com.valroto.firetvremote.ui.home;

import android.util.Log;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when an app was launched on the TV.
 */
public final class AppLaunchConsumer implements Action {
    /**
     * Holds no state, so one instance serves every launch.
     */
    public static final AppLaunchConsumer INSTANCE = new AppLaunchConsumer();

    @Override
    public void run() {
        Log.d("AppLaunchConsumer", "app launched");
    }
}
