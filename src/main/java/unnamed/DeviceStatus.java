package unnamed;

/** The clock time ("HH:mm"), battery level (0-100, -1 unknown), charging state and network of the device. */
public final class DeviceStatus {
    public final String time;
    public final int batteryLevel;
    public final boolean charging;
    public final NetworkType networkType;

    public DeviceStatus(String time, int batteryLevel, boolean charging, NetworkType networkType) {
        this.time = time;
        this.batteryLevel = batteryLevel;
        this.charging = charging;
        this.networkType = networkType;
    }
}
