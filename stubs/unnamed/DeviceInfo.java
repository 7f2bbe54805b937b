// Stand-in for the media_cast_dlna plugin's Pigeon device message (not served): what Dart shows of a discovered device.
package unnamed;

import java.util.List;

public final class DeviceInfo {
    public final RequestArgs id;
    public final String name;
    public final String type;
    public final Manufacturer manufacturer;
    public final DeviceModel model;
    public final DeviceAddress address;
    public final LastSeen lastSeen;
    public final ServiceUrl presentationUrl;
    public final List<DeviceIcon> icons;

    public DeviceInfo(RequestArgs id, String name, String type, Manufacturer manufacturer, DeviceModel model, DeviceAddress address, LastSeen lastSeen,
            ServiceUrl presentationUrl, List<DeviceIcon> icons) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
        this.address = address;
        this.lastSeen = lastSeen;
        this.presentationUrl = presentationUrl;
        this.icons = icons;
    }
}
