package unnamed;

import org.jupnp.android.AndroidUpnpService;

/** Holds the bound UPnP service, whose control point searches for devices and sends actions. */
public final class UpnpController {
    // Null until the service connects and again after it disconnects.
    public AndroidUpnpService service;
}
