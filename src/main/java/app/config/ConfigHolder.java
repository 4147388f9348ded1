package app.config;

import g.f.d.v.k_2;

public final class ConfigHolder {

    public k_2 config;

    public static ConfigHolder instance;

    public final k_2 getConfig() {
        return config;
    }

    public final void setConfig(k_2 config) {
        this.config = config;
    }
}
