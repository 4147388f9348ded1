/*
 * Keeps one k_2 in a field that the getter returns and the setter replaces.
 */
package app.config;

import g.f.d.v.k_2;

public final class RemoteConfigManager {

    public k_2 config;

    public static RemoteConfigManager instance;

    public final k_2 getRemoteConfig() {
        return config;
    }

    public final void setRemoteConfig(k_2 config) {
        this.config = config;
    }
}
