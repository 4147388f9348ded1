/*
 * Robolectric tests of four separate jobs: the how-to-connect screen opens a view intent for its
 * video and finishes on close; the advertising-id fetcher copies the id and the tracking flag into
 * its listener and clears the listener's flag b even without a context; the preference delegates
 * write through to SharedPreferences; and the view binders throw a NullPointerException naming the
 * first required view their layout lacks. Common set-up comes from AppTestBase.
 */
package com.valroto.firetvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;

import com.ironsource.environment.b;
import com.smarttv.firesticktv.remote.R;
import com.valroto.firetvremote.ui.howtoconnect.HowToConnectActivity;
import com.valroto.firetvremote.utils.PrefsModel;

import app.advertising.AdvertisingIdFetcher;
import app.binding.RemoteControlBinding;
import app.ui.gesture.GestureBindingFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** How-to-connect, the advertising id, the preferences, and the binders' missing-view errors. */
public class OtherJobsTest extends AppTestBase {

    @Test
    public void howToConnectOpensTheTutorialClosesAndMarksTheFirstVisit() {
        HowToConnectActivity screen = Robolectric.buildActivity(HowToConnectActivity.class).setup().get();
        // By the time setup() returns, the first-connect preference, read through its delegate
        // with properties[2], is already true.
        assertTrue((Boolean) PrefsModel.firstConnectPref.getValue(PrefsModel.instance, PrefsModel.properties[2]));
        screen.findViewById(R.id.btnVideoTutorial).performClick();
        // The click must start an activity, otherwise getNextStartedActivity gives null and the
        // next line throws.
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=kT3HUN4DByE", video.getDataString());
        screen.findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void advertisingIdGoesIntoTheListenerAndTheFlagIsResetEitherWay() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
        // A new listener's flag b starts true, so the later assertFalse shows that run() reset it.
        b.a listener = new b.a();
        new AdvertisingIdFetcher(listener, context).run();
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", listener.values.get("gaid"));
        // limit_ad_tracking is never written here, so the tracking flag reaches the listener as
        // false.
        assertEquals(Boolean.FALSE, listener.values.get("lat"));
        assertFalse(listener.b.get());
        b.a noContext = new b.a();
        // With a null context no values are recorded, yet the flag is still reset.
        new AdvertisingIdFetcher(noContext, null).run();
        assertTrue(noContext.values.isEmpty());
        assertFalse(noContext.b.get());
    }

    @Test
    public void preferencesAreKeptInSharedPreferences() {
        // The properties index picks the delegated property, as the calls here pair them: 0 device
        // IP, 1 auto-connect, 2 first connect.
        PrefsModel.deviceIpPref.setValue(PrefsModel.instance, PrefsModel.properties[0], "192.0.2.7");
        PrefsModel.autoConnectPref.setValue(PrefsModel.instance, PrefsModel.properties[1], true);
        assertTrue(PrefsModel.instance.isAutoConnect());
        assertEquals("192.0.2.7", PrefsModel.instance.getPreferences().getString("deviceIP", ""));
    }

    @Test
    public void bindersNameTheMissingView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        try {
            // Each binder is handed the other page's layout, so binding stops at the first
            // required view that layout lacks, and the message gives that view's full resource
            // name.
            RemoteControlBinding.bind(inflater.inflate(R.layout.gesture_fragment, null));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.smarttv.firesticktv.remote:id/adsBannerContainer", e.getMessage());
        }
        try {
            GestureBindingFactory.Companion.getFactory().invoke(inflater.inflate(R.layout.remote_fragment, null));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.smarttv.firesticktv.remote:id/adsNativeContainer", e.getMessage());
        }
    }
}
