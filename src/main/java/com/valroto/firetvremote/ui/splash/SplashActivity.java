/*
 * Shows the splash screen and decides when to leave it for MainActivity. When k_2.i_2.x0() is true
 * it opens MainActivity at once. Otherwise it sets up IronSource interstitials and starts two
 * timers held in disposables. The three-second timer either shows the app open ad from
 * AppOpenAdUtils, whose close listener then opens MainActivity, or leaves on its third tick; the
 * one-second timer is the last resort. Every exit goes through goToMain, which stops both timers.
 */
package com.valroto.firetvremote.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.valroto.firetvremote.ui.mainact.MainActivity;
import com.valroto.firetvremote.utils.ads.AppOpenAdUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.smarttv.firesticktv.remote.R;

import androidx.appcompat.app.AppCompatActivity;
import f.b.k.k_2;

import app.ads.AdManager;
import app.ads.InterstitialAdListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Holds both timer subscriptions so goToMain and onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cleared by goToMain and checked by goToMainOnce, so an ad close that arrives after the
     * splash has already left does not start MainActivity a second time.
     */
    public boolean shouldNavigate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (k_2.i_2.x0()) {
            goToMain();
        } else {
            // set up IronSource interstitials
            AdManager.getInstance();
            String appKey = this.getString(R.string.ironsource_app_key);
            IronSource.init(this, appKey);
            IntegrationHelper.validateIntegration(this);
            AdManager.getInstance().placementName = IronSource.getAdvertiserId(this);
            AdManager manager = AdManager.getInstance();
            IronSource.isInterstitialPlacementCapped(manager.placementName);
            // Interstitial events go to an InterstitialAdListener built around the same AdManager
            // instance that onActivityResult later asks to show the ad.
            IronSource.setInterstitialListener(new InterstitialAdListener(manager));
            IronSource.loadInterstitial();
            IronSource.shouldTrackNetworkState(this, true);
            // Ticks every 3 seconds; the app open ad is shown as soon as it is ready.
            this.disposables.add(Observable.interval(3L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(it -> onSplashTimeout(this, it))
                    .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
            // Ticks every second, as the fallback that leaves at the fifteenth tick.
            this.disposables.add(Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnNext(it -> onFallbackTimeout(this, it))
                    .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        }

    }

    /**
     * Runs on the main thread for each tick of the three-second timer, whose first tick is 0 at
     * about three seconds. If the app open ad is ready, it gets a close listener that leaves
     * through goToMainOnce and is shown. Otherwise ticks 0 and 1 (3 s and 6 s) request a load and
     * tick 2 (9 s) leaves, so without an ad the splash lasts about nine seconds.
     */
    public static final void onSplashTimeout(SplashActivity activity, Long tick) {
        if (!k_2.i_2.x0()) {
            AppOpenAdUtils adUtils = AppOpenAdUtils.getInstance();
            if (adUtils.appOpenAd != null && adUtils.isAdAvailable()) {
                AppOpenAdUtils.AdClosedListener listener = () -> goToMainOnce(activity);
                if (adUtils.appOpenAd != null && adUtils.isAdAvailable()) {
                    adUtils.closeListener = listener;
                    // The listener is set before the show because AppOpenAdUtils calls it from its
                    // dismiss callback.
                    adUtils.showAdIfAvailable();
                    return;
                }
                adUtils.loadAd();
                goToMainOnce(activity);
                return;
            }
        }
        if (tick < 2L) {
            AppOpenAdUtils.getInstance().loadAd();
        } else {
            activity.goToMain();
        }
    }

    // stop waiting for the app open ad after 15 ticks unless it is on screen
    public static final void onFallbackTimeout(SplashActivity activity, Long tick) {
        // Tick 15 arrives about sixteen seconds in; while the ad is on screen this check keeps
        // failing, and leaving is left to the ad's close listener.
        if (tick >= 15L && !AppOpenAdUtils.isShowingAd) {
            activity.goToMain();
        }
    }

    /**
     * Stops both timers first so no later tick calls this again, and clears shouldNavigate so
     * goToMainOnce becomes a no-op. The flags start MainActivity in a fresh task with the old one
     * cleared, so Back does not return to the splash.
     */
    public final void goToMain() {
        this.disposables.clear();
        this.shouldNavigate = false;
        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }

    public static final void goToMainOnce(SplashActivity activity) {
        if (activity.shouldNavigate) {
            activity.goToMain();
            activity.shouldNavigate = false;
        }
    }

    /**
     * Callback handed to AdManager.showInterstitial in onActivityResult.
     */
    public static final void continueToMain(SplashActivity activity) {
        activity.goToMain();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result leaves at once; any other result first goes through
        // AdManager.showInterstitial, with a callback that opens MainActivity.
        if (resultCode == RESULT_OK) {
            this.goToMain();
        } else {
            AdManager.getInstance().showInterstitial(() -> continueToMain(this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timers so no tick reaches goToMain on a destroyed activity.
        this.disposables.clear();
    }
}
