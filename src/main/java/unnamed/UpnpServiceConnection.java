package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.jupnp.android.AndroidUpnpService;

/** Receives the UPnP service that initializeUpnpService binds, and hands it to the plugin. */
public final class UpnpServiceConnection implements ServiceConnection {
    public final int kind;
    public final UpnpPlugin plugin;

    public UpnpServiceConnection(int kind, UpnpPlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        AndroidUpnpService service = (AndroidUpnpService) binder;
        plugin.upnpService = service;
        plugin.getControlPoint().service = service;
        plugin.bound = true;
        // The registry listener reports what the control point's searches find.
        if (plugin.channel != null) {
            service.getRegistry().addListener(plugin.channel);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        plugin.upnpService = null;
        plugin.getControlPoint().service = null;
        plugin.bound = false;
    }
}
