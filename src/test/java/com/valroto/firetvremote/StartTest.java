/*
 * Robolectric tests of start-up. The splash activity's tick timers lead to MainActivity, through
 * the app-open ad when one is loaded, and remote config is fetched and activated. ticks drives the
 * splash timers, and after each advance the main looper is idled so that the posted UI work runs.
 */
package com.valroto.firetvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valroto.firetvremote.ui.mainact.MainActivity;
import com.valroto.firetvremote.ui.splash.SplashActivity;
import com.valroto.firetvremote.utils.ads.AppOpenAdUtils;

import app.config.RemoteConfigManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, from the splash's timers to the main screen, and the remote settings. */
public class StartTest extends AppTestBase {

    @Test
    public void splashShowsTheAppOpenAdAndItsCloseOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The AppOpenAd stub loads at once, and its show() reports shown then dismissed, so the
        // dismissal opens MainActivity within these three seconds.
        ticks.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Another 30 seconds, past the fallback, must start nothing more, so MainActivity is not
        // opened a second time.
        ticks.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withNoAdTheSplashLeavesAtTheThirdTickAndTheFallbackAtTheFifteenth() {
        // The test calls only create(), then calls the static timeout handlers itself with chosen
        // tick counts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Clearing the ad makes the timeout take the no-ad path.
        AppOpenAdUtils.getInstance().appOpenAd = null;
        // Tick 1 and fallback tick 14 are too early, so nothing starts.
        SplashActivity.onSplashTimeout(splash, 1L);
        SplashActivity.onFallbackTimeout(splash, 14L);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppOpenAdUtils.getInstance().appOpenAd = null;
        // Tick 2 with no ad opens MainActivity, and fallback tick 15 does the same on its own.
        SplashActivity.onSplashTimeout(splash, 2L);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        SplashActivity.onFallbackTimeout(splash, 15L);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteSettingsAreFetchedAndActivatedAtStart() {
        assertTrue(RemoteConfigManager.instance.getRemoteConfig().activated);
        // 86400 seconds makes the minimum fetch interval one day.
        assertEquals(86400L, RemoteConfigManager.instance.getRemoteConfig().settings.minimumFetchIntervalSeconds);
    }
}
