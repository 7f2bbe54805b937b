// Stand-in for jupnp's Android module (org.jupnp.android, not served): a bound service running jupnp's UpnpServiceImpl on AndroidUpnpServiceConfiguration.
package org.jupnp.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

/**
 * Starts jupnp in onCreate and shuts it down in onDestroy. Bound clients reach the running service
 * through the binder's AndroidUpnpService methods.
 */
public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected Binder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        UpnpServiceImpl service = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
        service.startup();
        upnpService = service;
        binder = new LocalBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    final class LocalBinder extends Binder implements AndroidUpnpService {
        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }

        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }
    }
}
