// Stand-in for the media_cast_dlna plugin's device mapping (not served): the Pigeon message for a device of the UPnP registry.
package unnamed;

import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;

public final class DeviceMapper {
    private DeviceMapper() {
    }

    public static RequestArgs fromRemote(RemoteDevice device) {
        return new RequestArgs(device.getIdentity().getUdn().getIdentifierString());
    }

    public static RequestArgs fromLocal(LocalDevice device) {
        return new RequestArgs(device.getIdentity().getUdn().getIdentifierString());
    }
}
