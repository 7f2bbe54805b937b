// Stand-in for jupnp's Android module (org.jupnp.android, not served): the service configuration, jupnp's defaults (Jetty's HTTP client and servlet server) beside Android's classes, on the machine's network interfaces.
package org.jupnp.android;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;

public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {
    public AndroidUpnpServiceConfiguration() {
        // jupnp's defaults refuse to run where Android's classes are, unless this check is off.
        super(false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
            // jupnp skips loopback; it is used where jupnp's org.jupnp.network.useInterfaces names it.
            @Override
            protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                return iface.isLoopback() ? iface.isUp() && useInterfaces.contains(iface.getName()) : super.isUsableNetworkInterface(iface);
            }

            @Override
            protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                return address.isLoopbackAddress() && useInterfaces.contains(iface.getName()) ? address instanceof Inet4Address
                        : super.isUsableAddress(iface, address);
            }
        };
    }
}
