// Stand-in for jupnp's Android module (org.jupnp.android, not served): the bound UPnP service's face.
package org.jupnp.android;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

public interface AndroidUpnpService {
    ControlPoint getControlPoint();

    Registry getRegistry();
}
