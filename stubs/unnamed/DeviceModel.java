// Stand-in for the media_cast_dlna plugin's Pigeon model message (not served): a device's model name, description, number and web page.
package unnamed;

public final class DeviceModel {
    public final String name;
    public final String description;
    public final String number;
    public final ServiceUrl url;

    public DeviceModel(String name, String description, String number, ServiceUrl url) {
        this.name = name;
        this.description = description;
        this.number = number;
        this.url = url;
    }
}
