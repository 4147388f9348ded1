/*
 * Controls interstitial and banner display through one lazily created shared instance.
 * showInterstitial either calls the caller's callback at once, or, when an ad is ready, stores it
 * in the callback field so InterstitialAdListener can call it after the ad closes or fails to
 * show. lastShownTime is set only when an ad is actually shown, and it enforces the one-minute
 * spacing.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import f.b.k.k_2;

import java.util.Calendar;

public class AdManager {
    public static AdManager instance;
    public String placementName = "";

    public AdCallback callback = null;

    public long lastShownTime = 0;

    /**
     * callback must be non-null. Every branch except the ready one calls it before returning.
     */
    public void showInterstitial(AdCallback callback) {

        if (k_2.i_2.x0()) {
            callback.onFinished();
            return;
        }

        // Example: after an ad shown at 100000 ms, a call at 130000 ms gives 30000 < 60000 and is
        // skipped. The initial lastShownTime of 0 lets the first call through.
        long currTime = Calendar.getInstance().getTimeInMillis();

        // at most one interstitial per minute
        if (currTime - lastShownTime < 60 * 1000) {
            callback.onFinished();
            return;
        }

        if(IronSource.isInterstitialReady()) {
            lastShownTime = Calendar.getInstance().getTimeInMillis();
            this.callback = callback;
            IronSource.showInterstitial();
            return;
        }

        // When no ad is ready, this installs the listener and starts a load, but the caller
        // continues without an ad now.
        IronSource.isInterstitialPlacementCapped(placementName);
        IronSource.setInterstitialListener(new InterstitialAdListener(this));
        IronSource.loadInterstitial();
        callback.onFinished();

    }

    public IronSourceBannerLayout bannerLayout;

    public void showBanner(Activity activity, FrameLayout layout) {

        // Any earlier banner is destroyed first, so no new banner follows when k_2.i_2.x0()
        // returns true.
        if (bannerLayout != null)
            IronSource.destroyBanner(bannerLayout);

        if (k_2.i_2.x0())
            return;

        bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 makes the banner the first child of the FrameLayout, so children added later
        // draw over it.
        layout.addView(bannerLayout, 0, params);
        IronSource.loadBanner(bannerLayout);
    }

    public static AdManager getInstance() {

        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

}
