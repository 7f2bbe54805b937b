// Stand-in for the media_cast_dlna plugin's Pigeon address message (not served): the host a device answers on.
package unnamed;

public final class DeviceAddress {
    public final String value;

    public DeviceAddress(String value) {
        this.value = value;
    }
}
