/*
 * Sets up process-wide state when the application starts. It stores the application context in a
 * static field, initializes Kotpref and a named SharedPreferences file, then the review repository
 * and the ads SDKs. Next it hands the config object from k_2.d() to the RemoteConfigManager
 * singleton, applies settings built with p.b, and attaches a callback to the task from b().
 */
package com.valroto.firetvremote;

import android.content.Context;
import android.text.TextUtils;

import app.config.RemoteConfigManager;
import app.billing.ReviewRepository;
import com.valroto.firetvremote.utils.ads.AppOpenAdUtils;
import com.google.android.gms.ads.MobileAds;
import com.smarttv.firesticktv.remote.R;

import androidx.multidex.MultiDexApplication;

import com.chibatching.kotpref.Kotpref;
import g.f.d.v.k_2;
import g.f.d.v.p;

public final class FireApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so it is null until the application is created. Being static, it lets
     * code without its own Context reach one.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // Kotpref must be initialized with a Context before any Kotpref-backed property is read or
        // written.
        Kotpref.INSTANCE.init(getApplicationContext());

        // Default shared preferences, named after the package
        String packageName = getPackageName();
        // The file name is the package name plus "_preferences", so a package "a.b" gives
        // "a.b_preferences". The result is stored in a static field for other code to use.
        g.f.b.c.i0.i_2.b_3 = getSharedPreferences((TextUtils.isEmpty(packageName) ? getPackageName() : packageName)
                + "_preferences", MODE_PRIVATE);
        ReviewRepository.getInstance().initialize(getApplicationContext());

        MobileAds.initialize(this);
        // App-open ad setup runs after MobileAds.initialize has been called.
        AppOpenAdUtils.getInstance().init(this);
        g.f.b.b.a.b.a(this);
        k_2 remoteConfig = k_2.d();

        // Create the shared manager on first use
        if (RemoteConfigManager.instance == null) {
            RemoteConfigManager.instance = new RemoteConfigManager();
        }
        // Once the instance is created above it is non-null, so the config is always attached
        // here.
        RemoteConfigManager manager = RemoteConfigManager.instance;
        if (manager != null) {
            manager.setRemoteConfig(remoteConfig);
        }

        p.b settingsBuilder = new p.b();
        settingsBuilder.b(86400L);

        // The built settings and the XML resource are applied before the task is requested below.
        remoteConfig.k(settingsBuilder.a());
        remoteConfig.l(R.xml.network_security_config);
        // The callback runs when the task completes, which may be after onCreate has returned.
        remoteConfig.b().b(task -> {
            if (task.k()) {
                // The manager is looked up again inside the callback instead of being captured,
                // and is created if it is still absent. Then c() is called on whichever config it
                // currently holds.
                if (RemoteConfigManager.instance == null) {
                    RemoteConfigManager.instance = new RemoteConfigManager();
                }
                RemoteConfigManager configManager = RemoteConfigManager.instance;
                if (configManager != null) {
                    k_2 config = configManager.getRemoteConfig();
                    if (config != null) {
                        config.c();
                    }
                }
            }
        });
    }
}
