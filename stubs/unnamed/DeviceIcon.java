// Stand-in for the media_cast_dlna plugin's Pigeon icon message (not served): an icon's type, size and absolute URL.
package unnamed;

public final class DeviceIcon {
    public final String mimeType;
    public final long width;
    public final long height;
    public final ServiceUrl url;

    public DeviceIcon(String mimeType, long width, long height, ServiceUrl url) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.url = url;
    }
}
