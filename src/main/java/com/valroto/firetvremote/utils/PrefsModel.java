package com.valroto.firetvremote.utils;

import g.c.a.d_2;
import g.c.a.h.a;
import g.c.a.h.c;

import i.s.c.l_2;
import i.s.c.t;
import i.w.g_2;

/**
 * Preference model holding the device IP and two connection flags, bound through property
 * delegates.
 */
public final class PrefsModel extends d_2 {
    public static final g_2<Object>[] properties;

    public static final PrefsModel instance;
    public static final i.t.a deviceIpPref;
    public static final i.t.a autoConnectPref;

    public static final i.t.a firstConnectPref;
    static {
        // Slot order is fixed: 0 device IP, 1 auto-connect, 2 first-connect, and the delegates
        // below index into it.
        g_2[] props = new g_2[3];
        l_2 deviceIpProperty = new l_2(PrefsModel.class, "deviceIP", "getDeviceIP()Ljava/lang/String;", 0);
        t.a(deviceIpProperty);
        props[0] = deviceIpProperty;
        l_2 autoConnectProperty = new l_2(PrefsModel.class, "isAutoConnect", "isAutoConnect()Z", 0);
        t.a(autoConnectProperty);
        props[1] = autoConnectProperty;
        l_2 firstConnectProperty = new l_2(PrefsModel.class, "isFirstConnect", "isFirstConnect()Z", 0);
        t.a(firstConnectProperty);
        props[2] = firstConnectProperty;
        properties = props;
        // The instance must be created after the properties array and before the delegates, which
        // are bound to it.
        instance = new PrefsModel();
        // The device IP defaults to the empty string.
        a<String> deviceIpDelegate = new c("", null, false);
        deviceIpDelegate.f(instance, properties[0]);
        deviceIpPref = deviceIpDelegate;
        // Both boolean flags default to false.
        a autoConnectDelegate = d_2.a(instance, false, null, false, 6, null);
        autoConnectDelegate.f(instance, properties[1]);
        autoConnectPref = autoConnectDelegate;
        a firstConnectDelegate = d_2.a(instance, false, null, false, 6, null);
        firstConnectDelegate.f(instance, properties[2]);
        firstConnectPref = firstConnectDelegate;
    }

    public PrefsModel() {
        super(null, null, 3);
    }

    public final boolean isAutoConnect() {
        return (Boolean) autoConnectPref.b(this, properties[1]);
    }

}
