/*
 * Loads and shows AdMob app open ads for the whole app through one shared instance. init registers
 * it for activity callbacks, which track the activity an ad can be shown on. It also registers for
 * the process lifecycle, whose ON_START shows a ready ad when the app comes to the foreground, and
 * starts the first load. A loaded ad stays usable for four hours or until it is dismissed or fails
 * to show. Dismissal clears it and loads another, and closeListener lets a caller such as the
 * splash screen act when the ad goes away.
 */
package com.valroto.firetvremote.utils.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.valroto.firetvremote.FireApplication;
import com.valroto.firetvremote.utils.billing.PurchaseActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.smarttv.firesticktv.remote.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

public class AppOpenAdUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The suppression covers the singleton keeping the application and an activity in static
     * reach.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppOpenAdUtils instance;
    /**
     * Called after a dismissed ad, and after a failed show once loadAttempts has reached five; it
     * stays set for later ads until replaced.
     */
    public AppOpenAdUtils.AdClosedListener closeListener;
    public AppOpenAd appOpenAd = null;

    /**
     * Milliseconds since the epoch when the current ad loaded, used for the four-hour age check.
     */
    public long loadTime = 0;

    public Application application;

    /**
     * Set whenever an activity starts or resumes and cleared when any activity is destroyed; ads
     * are shown only on this activity.
     */
    public Activity currentActivity;

    /**
     * Static and set only once an ad is actually on screen, so the splash fallback timer can wait
     * while it shows.
     */
    public static boolean isShowingAd;

    /**
     * Counts load requests since the last successful load, which resets it to 0.
     */
    public int loadAttempts = 0;


    /**
     * Must run before loadAd, since loading reads the application set here.
     */
    public void init(FireApplication context) {
        this.application = context;
        context.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.loadAd();
    }

    /**
     * Lazily creates the single instance, so all callers share one ad and one close listener.
     */
    public static AppOpenAdUtils getInstance() {
        if (instance == null) {
            instance = new AppOpenAdUtils();
        }
        return instance;
    }

    public void loadAd() {
        // A still-valid ad is kept, so repeated calls, such as one on each splash tick, do not
        // replace it.
        if (this.isAdAvailable()) {
            Log.e("AppOpenAdUtils", "AdNoLoaded");
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = new Date().getTime();
                loadAttempts=0;
                Log.e("AppOpenAdUtils", "AdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("AppOpenAdUtils", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
            }
        };
        // Counted when the request is sent, before its result is known.
        loadAttempts++;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    // a loaded ad counts as available for four hours
    public boolean isAdAvailable() {
        // For loadTime t the ad is available while now is below t + 14,400,000 ms (4 × 60 × 60 ×
        // 1000); with no ad the age is not checked.
        return appOpenAd != null && (new Date().getTime() - loadTime < 14400000);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Runs when the app as a whole comes to the foreground; ads are skipped when k_2.i_2.x0()
        // is true.
        if (!f.b.k.k_2.i_2.x0()) {
            showAdIfAvailable();
        }
    }

    public void showAdIfAvailable() {
        // Skips while another ad is on screen; in that case the loadAd call below returns at once
        // because the current ad is still available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenAdUtils", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dropped so isAdAvailable turns false and the loadAd call below can
                            // fetch a replacement.
                            appOpenAd = null;
                            isShowingAd = false;
                            if (closeListener != null) {
                                closeListener.onAdClosed();
                            }
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            Log.e("AppOpenAdUtils", adError.getMessage());
                            // An ad that failed to show cannot be reused either.
                            appOpenAd = null;
                            // Below five attempts it retries the load and leaves the listener
                            // waiting; from five on it stops and notifies the listener so a
                            // waiting caller can move on.
                            if (loadAttempts < 5) {
                                loadAd();
                            } else {
                                if (closeListener != null) {
                                    closeListener.onAdClosed();
                                }
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };


            // The callback is attached even when the show below is skipped, so the ad is kept for
            // a later call.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // No ad is shown over PurchaseActivity, or when no activity is tracked.
            if (currentActivity != null && !(currentActivity instanceof PurchaseActivity)) {
                appOpenAd.show(currentActivity);
            }

        } else {
            Log.d("AppOpenAdUtils", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityCreated( Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted( Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed( Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused( Activity activity) {

    }

    @Override
    public void onActivityStopped( Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState( Activity activity,  Bundle outState) {

    }

    @Override
    public void onActivityDestroyed( Activity activity) {
        currentActivity = null;
    }


    /**
     * Implemented by callers that must act after the ad closes, such as the splash screen's move
     * to MainActivity.
     */
    public interface AdClosedListener {
        void onAdClosed();
    }
}
