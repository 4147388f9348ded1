// Stand-in for the IronSource ads SDK (not served here): the calls the app makes, with a blank
// interstitial that is ready once loaded and that reports opened, shown and closed when shown.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Keeps one listener and one ready flag. Loading sets the flag and showing clears it, with each
 * callback fired at once on the calling thread.
 */
public final class IronSource {
    static InterstitialListener listener;
    static boolean ready;

    public static void init(Activity activity, String key) {
    }

    public static String getAdvertiserId(Context context) {
        return com.ironsource.environment.g_2.a(context)[0];
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    /**
     * The real SDK loads over the network and reports readiness later. Here the ready flag and its
     * callback come at once.
     */
    public static void loadInterstitial() {
        ready = true;
        if (listener != null) listener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (listener == null) return;
        if (!ready) {
            listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        ready = false;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
