package com.valroto.firetvremote.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.valroto.firetvremote.ui.mainact.MainActivity;
import com.valroto.firetvremote.utils.ads.AppOpenAdUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.smarttv.firesticktv.remote.R;

import f.b.k.h_2;
import f.b.k.k_2;

import app.firetv.remote.utils.ads.AdManager;
import app.firetv.remote.utils.ads.InterstitialStateListener;

import h.a.a.b.f_2;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen that either goes straight to MainActivity or sets up interstitials and waits for
 * an app open ad before leaving.
 */
public final class SplashActivity extends h_2 {
    public final h.a.a.c.a disposables = new h.a.a.c.a();

    /**
     * Cleared once navigation has started so a later ad-closed callback cannot start MainActivity
     * a second time.
     */
    public boolean shouldNavigate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check holds, no ads are set up and the splash is skipped at once.
        if (k_2.i_2.x0()) {
            goToMain();
        } else {
            // set up IronSource interstitials
            AdManager.getInstance();
            String appKey = this.getString(R.string.ironsource_app_key);
            IronSource.init(this, appKey);
            IntegrationHelper.validateIntegration(this);
            AdManager.getInstance().advertiserId = IronSource.getAdvertiserId(this);
            AdManager manager = AdManager.getInstance();
            IronSource.isInterstitialPlacementCapped(manager.advertiserId);
            IronSource.setInterstitialListener(new InterstitialStateListener(manager));
            IronSource.loadInterstitial();
            IronSource.shouldTrackNetworkState(this, true);
            // One-shot 3 second timer, after which the app open ad is shown if it is ready.
            this.disposables.d(f_2.d(3L, TimeUnit.SECONDS).k(h.a.a.g.a.b).f(h.a.a.a.a.a.b()).b(it -> onSplashTimeout(this, it))
                    .h(h.a.a.f.b.a.c, h.a.a.f.b.a.d, h.a.a.f.b.a.b));
            // One-shot 1 second timer checked against a tick count of 15, so as written it
            // navigates only if the emitted value reaches 15.
            this.disposables.d(f_2.d(1L, TimeUnit.SECONDS).f(h.a.a.a.a.a.b()).k(h.a.a.g.a.b).b(it -> onFallbackTimeout(this, it))
                    .h(h.a.a.f.b.a.c, h.a.a.f.b.a.d, h.a.a.f.b.a.b));
        }

    }

    /**
     * Shows the app open ad if one is ready and leaves after it closes; otherwise it requests an
     * ad while the tick value is under 2 and navigates from 2 on.
     */
    public static final void onSplashTimeout(SplashActivity activity, Long it) {
        if (!k_2.i_2.x0()) {
            AppOpenAdUtils adUtils = AppOpenAdUtils.getInstance();
            if (adUtils.appOpenAd != null && adUtils.isAdAvailable()) {
                AppOpenAdUtils utils = AppOpenAdUtils.getInstance();
                // Navigation is deferred to the ad-closed callback so MainActivity opens only
                // after the ad is dismissed.
                AppOpenAdUtils.AdClosedListener listener = () -> goToMainOnce(activity);
                if (utils.appOpenAd != null && utils.isAdAvailable()) {
                    utils.closeListener = listener;
                    utils.showAdIfAvailable();
                    return;
                }
                // This runs only if the ad expired between the two availability checks, so it
                // reloads and leaves without showing.
                utils.loadAd();
                goToMainOnce(activity);
                return;
            }
        }
        if (it < 2L) {
            AppOpenAdUtils.getInstance().loadAd();
        } else {
            activity.goToMain();
        }
    }

    // stop waiting for the app open ad after 15 ticks unless it is on screen
    public static final void onFallbackTimeout(SplashActivity activity, Long it) {
        if (it >= 15L && !AppOpenAdUtils.isShowingAd) {
            activity.goToMain();
        }
    }

    /**
     * Cancels both timers first so neither can fire after the activity has finished.
     */
    public final void goToMain() {
        this.disposables.e();
        this.shouldNavigate = false;
        // 335577088 is the combined Intent flag bits applied to the launch.
        Intent intent = new Intent(this, MainActivity.class).addFlags(335577088);
        this.startActivity(intent);
        this.finish();
    }

    public static final void goToMainOnce(SplashActivity activity) {
        if (activity.shouldNavigate) {
            activity.goToMain();
            activity.shouldNavigate = false;
        }
    }

    public static final void continueToMain(SplashActivity activity) {
        activity.goToMain();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1) {
            this.goToMain();
        } else {
            AdManager.getInstance().onAdUnavailable(() -> continueToMain(this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the timers so their callbacks never run on a destroyed activity.
        this.disposables.e();
    }
}
