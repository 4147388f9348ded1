/*
 * Stores three app preferences through Kotpref: a device IP string and two booleans, auto-connect
 * and first-connect. The static block builds one Kotlin property reference per preference, then a
 * shared instance, then one Kotpref delegate bound to each reference, and keeps the delegates in
 * static fields. isAutoConnect reads its value through the matching delegate.
 */
package com.valroto.firetvremote.utils;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PrefsModel extends KotprefModel {
    /**
     * Indexed 0 deviceIP, 1 isAutoConnect, 2 isFirstConnect; each delegate and reader must use the
     * index of its own property.
     */
    public static final KProperty<Object>[] properties;

    public static final PrefsModel instance;
    public static final ReadWriteProperty deviceIpPref;
    public static final ReadWriteProperty autoConnectPref;

    public static final ReadWriteProperty firstConnectPref;
    static {
        // The references are built before the instance and delegates because each provideDelegate
        // call below takes one of them.
        KProperty[] props = new KProperty[3];
        MutablePropertyReference1Impl deviceIpProperty = new MutablePropertyReference1Impl(PrefsModel.class, "deviceIP", "getDeviceIP()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(deviceIpProperty);
        props[0] = deviceIpProperty;
        MutablePropertyReference1Impl autoConnectProperty = new MutablePropertyReference1Impl(PrefsModel.class, "isAutoConnect", "isAutoConnect()Z", 0);
        Reflection.mutableProperty1(autoConnectProperty);
        props[1] = autoConnectProperty;
        MutablePropertyReference1Impl firstConnectProperty = new MutablePropertyReference1Impl(PrefsModel.class, "isFirstConnect", "isFirstConnect()Z", 0);
        Reflection.mutableProperty1(firstConnectProperty);
        props[2] = firstConnectProperty;
        properties = props;
        // Created before the delegates because stringPref and booleanPref are called on it.
        instance = new PrefsModel();
        AbstractPref<String> deviceIpDelegate = instance.stringPref("", null, false);
        deviceIpDelegate.provideDelegate(instance, properties[0]);
        deviceIpPref = deviceIpDelegate;
        // Both boolean preferences read false until a value is stored.
        AbstractPref<Boolean> autoConnectDelegate = instance.booleanPref(false, null, false);
        autoConnectDelegate.provideDelegate(instance, properties[1]);
        autoConnectPref = autoConnectDelegate;
        AbstractPref<Boolean> firstConnectDelegate = instance.booleanPref(false, null, false);
        firstConnectDelegate.provideDelegate(instance, properties[2]);
        firstConnectPref = firstConnectDelegate;
    }

    public PrefsModel() {
        super();
    }

    public final boolean isAutoConnect() {
        // Reads through the delegate with properties[1]; the cast unboxes the stored Boolean.
        return (Boolean) autoConnectPref.getValue(this, properties[1]);
    }

}
