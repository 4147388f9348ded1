package com.valroto.firetvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smarttv.firesticktv.remote.R;
import com.suke.widget.SwitchButton;
import com.valroto.firetvremote.ui.connect.ConnectActivity;
import com.valroto.firetvremote.ui.howtoconnect.HowToConnectActivity;
import com.valroto.firetvremote.utils.PrefsModel;

import app.ui.device.DeviceInfo;

import java.net.InetAddress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The connect screen finds the TV on the Wi-Fi network, connects and remembers it. */
public class ConnectTest extends AppTestBase {

    @Before
    public void pointWifiAtThisMachine() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // A true first-connect flag keeps the how-to screen from opening in setupViews.
        PrefsModel.firstConnectPref.setValue(PrefsModel.instance, PrefsModel.properties[2], true);
    }

    /**
     * Slot 0 writes the saved device address; any other slot writes the auto-connect flag.
     */
    static void set(int slot, Object value) {
        if (slot == 0) PrefsModel.deviceIpPref.setValue(PrefsModel.instance, PrefsModel.properties[0], value);
        else PrefsModel.autoConnectPref.setValue(PrefsModel.instance, PrefsModel.properties[1], value);
    }

    ConnectActivity scanned() {
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        // scan shows the loader at once and hides it only in its posted result, so GONE means the
        // list is filled.
        waitFor(() -> screen.findViewById(R.id.loader).getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void listsTheTvAndATapConnectsAndRemembersIt() {
        ConnectActivity screen = scanned();
        RecyclerView list = screen.findViewById(R.id.rvDevices);
        // Only tv's address is expected to answer among the 254 probed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("127.0.0.1", screen.devices.get(0).ip);
        // The tap runs connect; onSuccess then saves the address and finishes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(screen::isFinishing);
        assertTrue(holder.connected);
        assertEquals("127.0.0.1", PrefsModel.deviceIpPref.getValue(PrefsModel.instance, PrefsModel.properties[0]));
    }

    @Test
    public void withAutoConnectOnItConnectsToTheSavedTvAtOnceAndTheSwitchTurnsItOff() {
        set(0, "127.0.0.1");
        set(1, true);
        // With an address saved and auto-connect on, setupViews connects without scanning.
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        waitFor(screen::isFinishing);
        assertTrue(holder.connected);
        SwitchButton autoConnect = screen.findViewById(R.id.switchButton);
        assertTrue(autoConnect.isChecked());
        // The switch listener writes the pref as soon as it changes.
        autoConnect.toggle(false);
        assertFalse(PrefsModel.instance.isAutoConnect());
    }

    @Test
    public void firstVisitAndTheInfoBarOpenHowToConnect() {
        PrefsModel.firstConnectPref.setValue(PrefsModel.instance, PrefsModel.properties[2], false);
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        // getNextStartedActivity consumes the intent, so the second check sees only the info bar's
        // start.
        assertEquals(HowToConnectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.infoBar).performClick();
        assertEquals(HowToConnectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScanThatFindsNothingLeavesTheListEmptyAndHidesTheLoader() throws Exception {
        // With tv closed before the screen exists, no probe connects.
        tv.close();
        ConnectActivity screen = scanned();
        // Reaching here at all shows the loader was hidden even with nothing found.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvDevices)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedConnectSaysSoAndStays() throws Exception {
        ConnectActivity screen = scanned();
        // Closed after the scan listed tv, so the list holds one device when the connect fails.
        tv.close();
        screen.connect(new DeviceInfo("localhost", "127.0.0.1"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not connect to 127.0.0.1", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(holder.connected);
        // onFailure rescans only when the list is empty, so the one entry stays.
        assertEquals(1, screen.devices.size());
    }

    @Test
    public void aFailedAutoConnectSaysSoThenScansAndATapConnects() {
        set(0, "127.0.0.3");
        set(1, true);
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not connect to 127.0.0.3", ShadowToast.getTextOfLatestToast());
        waitFor(() -> screen.findViewById(R.id.loader).getVisibility() == View.GONE);
        RecyclerView list = screen.findViewById(R.id.rvDevices);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(screen::isFinishing);
        assertTrue(holder.connected);
        // A later success overwrites the saved address with the one tapped.
        assertEquals("127.0.0.1", PrefsModel.deviceIpPref.getValue(PrefsModel.instance, PrefsModel.properties[0]));
    }
}
