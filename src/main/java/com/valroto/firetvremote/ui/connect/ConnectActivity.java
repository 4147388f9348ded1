/*
 * Picks a TV to connect to: setupViews either connects straight to the saved address or calls
 * scan, which probes nearby addresses on a background pool and posts the hits into devices for
 * DeviceAdapter. Every attempt goes through connect, which records the target in connecting; the
 * ConnectionHolder callbacks then either save it and finish, or report the failure and possibly
 * rescan.
 */
package com.valroto.firetvremote.ui.connect;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smarttv.firesticktv.remote.R;
import com.valroto.firetvremote.ui.home.AppListAdapter;
import com.valroto.firetvremote.ui.howtoconnect.HowToConnectActivity;
import com.valroto.firetvremote.utils.PrefsModel;

import app.ads.AdManager;
import app.binding.ActivityConnectBinding;
import app.binding.CardTextBinding;
import app.callbacks.CompletionListener;
import app.callbacks.InterruptListener;
import app.connection.ConnectionHolder;
import app.ui.base.BaseActivity;
import app.ui.device.DeviceInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Finds the TVs on the phone's Wi-Fi network that answer on the ADB port, lists them and connects
 * to the one tapped; with auto-connect on, it connects to the saved TV at once.
 */
public final class ConnectActivity extends BaseActivity implements CompletionListener, InterruptListener {
    public ActivityConnectBinding binding;
    /**
     * Changed only by scan's UI-thread runnable; the adapter reads it live.
     */
    public final List<DeviceInfo> devices = new ArrayList<>();
    /**
     * Target of the latest connect, read back by onSuccess and onFailure.
     */
    public DeviceInfo connecting;

    @Override
    public void setupViews() {
        binding = ActivityConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevices.setAdapter(new DeviceAdapter());
        binding.switchCard.switchButton.setChecked(PrefsModel.instance.isAutoConnect());
        // Until the first-connect flag is true, this screen opens the how-to screen on top at
        // every launch.
        if (!(Boolean) PrefsModel.firstConnectPref.getValue(PrefsModel.instance, PrefsModel.properties[2])) {
            startActivity(new Intent(this, HowToConnectActivity.class));
        }
        String savedIp = (String) PrefsModel.deviceIpPref.getValue(PrefsModel.instance, PrefsModel.properties[0]);
        // A saved address with auto-connect on skips the scan and doubles as the name; if it
        // fails, onFailure scans.
        if (PrefsModel.instance.isAutoConnect() && !savedIp.isEmpty()) {
            connect(new DeviceInfo(savedIp, savedIp));
        } else {
            scan();
        }
    }

    @Override
    public void setupListeners() {
        binding.infoBar.setOnClickListener(v -> startActivity(new Intent(this, HowToConnectActivity.class)));
        binding.switchCard.switchButton.setOnCheckedChangeListener((view, isChecked) ->
                PrefsModel.autoConnectPref.setValue(PrefsModel.instance, PrefsModel.properties[1], isChecked));
    }

    @Override
    public void onShown() {
        AdManager.getInstance().showBanner(this, binding.adsBannerContainer);
    }

    /**
     * Tries every address of the phone's Wi-Fi /24 on the ADB port, then lists those that answered.
     */
    public void scan() {
        binding.loader.setVisibility(View.VISIBLE);
        int ip = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        String prefix = (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + ".";
        new Thread(() -> {
            // 32 probes at a time: if all 254 time out at 300 ms, that is eight rounds, about 2.4
            // s.
            ExecutorService pool = Executors.newFixedThreadPool(32);
            List<Future<DeviceInfo>> probes = new ArrayList<>();
            // Hosts 1 to 254; the .0 and .255 ends are skipped.
            for (int host = 1; host < 255; host++) {
                String address = prefix + host;
                probes.add(pool.submit(() -> probe(address)));
            }
            List<DeviceInfo> found = new ArrayList<>();
            // Read in submission order, so found is sorted by last octet; get waits for each probe
            // to end.
            for (Future<DeviceInfo> probe : probes) {
                try {
                    DeviceInfo device = probe.get();
                    if (device != null) found.add(device);
                } catch (Exception e) {
                    // that address gave no answer
                }
            }
            pool.shutdown();
            runOnUiThread(() -> {
                // addAll appends, so each scan adds to what is already listed.
                devices.addAll(found);
                binding.rvDevices.getAdapter().notifyDataSetChanged();
                binding.loader.setVisibility(View.GONE);
            });
        }).start();
    }

    /**
     * Any address that accepts a TCP connection on ConnectionHolder.port within 300 ms counts as a
     * device; connect failures and timeouts give null.
     */
    static DeviceInfo probe(String address) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, ConnectionHolder.port), 300);
            return new DeviceInfo(InetAddress.getByName(address).getHostName(), address);
        } catch (IOException e) {
            return null;
        }
    }

    public void connect(DeviceInfo device) {
        connecting = device;
        binding.loader.setVisibility(View.VISIBLE);
        ConnectionHolder.Holder.INSTANCE.connect(this, device, this, this);
    }

    @Override
    public void onSuccess() {
        // Saving it lets the next auto-connect skip the scan.
        PrefsModel.deviceIpPref.setValue(PrefsModel.instance, PrefsModel.properties[0], connecting.ip);
        finish();
    }

    @Override
    public void onFailure() {
        binding.loader.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.could_not_connect, connecting.ip), Toast.LENGTH_LONG).show();
        // An empty list, as after a failed auto-connect, triggers a scan; after a failed tap the
        // list stays as it is.
        if (devices.isEmpty()) scan();
    }

    @Override
    public void onInterrupted(InterruptedException e) {
        // Handled exactly like a failed connect.
        onFailure();
    }

    /**
     * Reuses the apps list's Holder and card: name as title, ip as subtitle, and a tap connects to
     * that device.
     */
    final class DeviceAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
        @Override
        public AppListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppListAdapter.Holder(CardTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }

        @Override
        public void onBindViewHolder(AppListAdapter.Holder holder, int position) {
            DeviceInfo device = devices.get(position);
            holder.binding.title.setText(device.name);
            holder.binding.subtitle.setText(device.ip);
            holder.binding.root.setOnClickListener(v -> connect(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
