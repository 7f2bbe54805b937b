package unnamed;

import org.jupnp.registry.DefaultRegistryListener;

/**
 * Listens on the UPnP registry for the casting plug-in; device events go to the Dart side through
 * flutterApi.
 */
public final class UpnpEvents extends DefaultRegistryListener {
    public final ConfigHolder flutterApi;

    public UpnpEvents(ConfigHolder flutterApi) {
        this.flutterApi = flutterApi;
    }
}
