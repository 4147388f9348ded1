package app.ui.device;

/**
 * A TV found on the network.
 */
public final class DeviceInfo {
    public final String name;
    /**
     * The address is what gets saved and reconnected to; the name is only shown.
     */
    public final String ip;

    public DeviceInfo(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }
}
