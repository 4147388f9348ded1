/*
 * Receives interstitial events and links them back to AdManager. A close or a show failure runs
 * the callback that AdManager stored when it showed the ad. Load failures and closes start loading
 * the next interstitial, and the other events are only logged or ignored.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialAdListener implements InterstitialListener {

    public final AdManager manager;

    public InterstitialAdListener(AdManager manager) {
        this.manager = manager;
    }
    @Override
    public void onInterstitialAdReady() {
        Log.i("IronSourceAdsManager", "onInterstitialAdReady: ");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.i("IronSourceAdsManager", "onInterstitialAdLoadFailed: "+ error);
        // Retries at once after every load failure, with no delay or limit.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdOpened() {}

    @Override
    public void onInterstitialAdClosed() {
        Log.d("IronSourceAdsManager", "onInterstitialAdClosed");
        // The field stays null until AdManager has shown an ad, and it is not cleared after it
        // runs.
        if (this.manager.callback != null ) {
            this.manager.callback.onFinished();
        }
        // Preloads the next ad so isInterstitialReady can be true on the next showInterstitial
        // call.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {}

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.e("IronSourceAdsManager", "onInterstitialAdShowFailed: " + error.getErrorMessage() );
        // Unlike a close, this path starts no reload.
        if (this.manager.callback != null) {
            this.manager.callback.onFinished();
        }
    }

    @Override
    public void onInterstitialAdClicked() {}
}
