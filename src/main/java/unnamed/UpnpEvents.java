package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.jupnp.registry.DefaultRegistryListener;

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
}
