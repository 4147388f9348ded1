/*
 * Drives MainActivity and PurchaseActivity through AppTestBase: some tests connect to tv first,
 * others start without a connection, and each checks what the views, ConnectionHolder, the ad
 * singletons or ReviewRepository show afterwards. Direct view changes are checked at once; waitFor
 * covers updates arriving from other threads.
 */
package com.valroto.firetvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.smarttv.firesticktv.remote.R;
import com.valroto.firetvremote.ui.mainact.MainActivity;
import com.valroto.firetvremote.ui.splash.SplashActivity;
import com.valroto.firetvremote.utils.ads.AppOpenAdUtils;
import com.valroto.firetvremote.utils.billing.PurchaseActivity;

import app.ads.AdManager;
import app.ads.InterstitialAdListener;
import app.billing.ReviewRepository;

import g.a.a.a.e_2;
import g.a.a.a.f_2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen's pages, sheet, drawer, premium and ads. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void bottomBarSwitchesPages() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vpRemote);
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(R.id.navGesture);
        // navGesture selects page 1 and navRemote page 0, by their order in the pager.
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.navRemote);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void connectionSheetShowsTheTvAndDisconnects() {
        // Connecting before the activity starts lets it show the TV's name at once.
        connect();
        MainActivity main = startMain();
        TextView title = main.findViewById(R.id.txtConnect);
        assertEquals("Living room TV", title.getText().toString());
        main.findViewById(R.id.btnConnect).performClick();
        assertEquals("Living room TV", ((TextView) main.findViewById(R.id.txtDeviceName)).getText().toString());
        main.findViewById(R.id.btnDisconnect).performClick();
        // The title changes after the disconnect completes elsewhere, hence the wait.
        waitFor(() -> title.getText().toString().equals("Not connected"));
        assertFalse(holder.connected);
    }

    @Test
    public void appsDrawerListsAppsAndATapLaunchesOne() {
        connect();
        MainActivity main = startMain();
        main.findViewById(R.id.btnDrawer).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // DrawerLayout's slide advances only through computeScroll; 60 frames of 16 ms, about one
        // second, are expected to open it fully.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // Two more seconds of looper time before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = main.findViewById(R.id.rvApps);
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap on the first row should send tv the launch command for that app's package.
        waitForCommand("shell:monkey -p com.netflix.ninja -c android.intent.category.LEANBACK_LAUNCHER 1");
    }

    @Test
    public void unpaidBuyOpensPurchaseScreenWhereBillingAnswersUnpaid() {
        MainActivity main = startMain();
        // Without premium a banner layout is expected as the container's first child.
        assertTrue(((ViewGroup) main.findViewById(R.id.flAdsBanner)).getChildAt(0) instanceof IronSourceBannerLayout);
        main.findViewById(R.id.btnReview).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        LinearLayout plans = purchase.findViewById(R.id.llPlans);
        assertEquals(3, plans.getChildCount());
        plans.getChildAt(0).performClick();
        // The tap is expected to show this billing answer and leave both purchase flags false.
        assertEquals("Store: Service connection is disconnected.", ((TextView) purchase.findViewById(R.id.txtStatus)).getText().toString());
        assertFalse(ReviewRepository.getInstance().purchaseState.getValue().purchased);
        assertFalse(f.b.k.k_2.i_2.x0());
    }

    @Test
    public void premiumHidesAdsAndOpensTheStoreListing() {
        MainActivity main = startMain();
        // After this call to g with an e_2 and a single f_2, the test expects the banner and the
        // gesture page's tvPremiumLimit to be hidden.
        ReviewRepository.getInstance().g(new e_2(0, ""), Collections.singletonList(new f_2("download_1_month", 1L)));
        waitFor(() -> main.findViewById(R.id.flAdsBanner).getVisibility() == View.GONE);
        waitFor(() -> main.fragments.get(1).requireView().findViewById(R.id.tvPremiumLimit).getVisibility() == View.GONE);
        main.findViewById(R.id.btnReview).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The review button then opens the store listing instead of PurchaseActivity.
        assertEquals("market://details?id=com.smarttv.firesticktv.remote", intent.getDataString());
        boolean[] ran = {false};
        AdManager.getInstance().showInterstitial(() -> ran[0] = true);
        // The callback runs at once and lastShownTime stays 0, so no interstitial was shown.
        assertTrue(ran[0]);
        assertEquals(0, AdManager.getInstance().lastShownTime);
    }

    @Test
    public void interstitialShowsAtMostOnceAMinute() {
        // The splash screen is set up first; the first show is then expected to set lastShownTime.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AdManager ads = AdManager.getInstance();
        int[] ran = {0};
        ads.showInterstitial(() -> ran[0]++);
        long shownAt = ads.lastShownTime;
        assertNotEquals(0, shownAt);
        ads.showInterstitial(() -> ran[0]++);
        // A second call right away keeps the first time yet still runs its callback, so the count
        // is 2.
        assertEquals(shownAt, ads.lastShownTime);
        assertEquals(2, ran[0]);
    }

    @Test
    public void failedAdShowsLetTheWaitingFlowGoOnAndLoadAFreshAppOpenAd() throws Exception {
        boolean[] ran = {false};
        AdManager.getInstance().callback = () -> ran[0] = true;
        // A failed interstitial show must still run the stored callback so the flow waiting on it
        // goes on.
        new InterstitialAdListener(AdManager.getInstance()).onInterstitialAdShowFailed(new IronSourceError(520, "show failed"));
        assertTrue(ran[0]);
        AppOpenAdUtils openAds = AppOpenAdUtils.getInstance();
        openAds.currentActivity = null;
        openAds.loadAd();
        AppOpenAd stale = openAds.appOpenAd;
        openAds.showAdIfAvailable();
        // AppOpenAd's private callback field is read by reflection to fire the show failure
        // directly.
        Field callback = AppOpenAd.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((FullScreenContentCallback) callback.get(stale)).onAdFailedToShowFullScreenContent(new AdError("show failed"));
        assertNotNull(openAds.appOpenAd);
        // The failure is expected to load a new ad rather than keep the stale one.
        assertNotSame(stale, openAds.appOpenAd);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFrontButNotOverThePurchaseScreen() {
        // The process lifecycle is cast to LifecycleRegistry so the test can send STOP and START
        // itself.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        startMain();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        int shown = AppOpenAd.shown;
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Returning to the front over MainActivity shows one app-open ad.
        assertEquals(shown + 1, AppOpenAd.shown);
        Robolectric.buildActivity(PurchaseActivity.class).setup();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // With PurchaseActivity set up last, the same round trip shows none.
        assertEquals(shown + 1, AppOpenAd.shown);
    }
}
