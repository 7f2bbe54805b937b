package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;

/**
 * Listens on the UPnP registry for the casting plug-in; device events go to the Dart side through
 * flutterApi.
 */
public final class UpnpEvents extends DefaultRegistryListener {
    public final ConfigHolder flutterApi;

    // Which devices discovery reports; the devices it held back wait in pending.
    public SearchTargetType deviceType = SearchTargetType.ALL_MEDIA;
    public final List<Object> pending = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public UpnpEvents(ConfigHolder flutterApi) {
        this.flutterApi = flutterApi;
    }

    // A media device that leaves the network is reported lost when the current search reports its
    // kind; otherwise it waits in pending until a search with another filter starts.
    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        String type = device.getType().getType();
        if (!"MediaRenderer".equals(type) && !"MediaServer".equals(type)) return;
        RequestArgs lost = new RequestArgs(device.getIdentity().getUdn().getIdentifierString());
        if (admits(device)) {
            handler.post(new DeviceEventNotifier(this, lost, 0));
        } else {
            pending.add(lost);
        }
    }

    // Whether the current search reports the device: a media renderer or server of the kind it looks for.
    public boolean admits(Device device) {
        String type = device.getType().getType();
        return "MediaRenderer".equals(type) ? deviceType != SearchTargetType.MEDIA_SERVER
                : "MediaServer".equals(type) && deviceType != SearchTargetType.MEDIA_RENDERER;
    }
}
