package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;

/**
 * The proxy of the Exo kernel's HTTP loads. useSystemProxy follows the player settings at each
 * initialize, which also clears ExoKernel.proxyApplied, so the next load looks the proxy up again.
 */
public final class ProxySettings {
    public static volatile boolean useSystemProxy;
    public static volatile Proxy proxy = Proxy.NO_PROXY;

    /** The system's HTTP proxy for url, as the mdk and mpv loads take it; direct when off or when there is none. */
    public static void apply(String url) {
        String address = useSystemProxy ? SystemProxyDetector.getSystemProxyForUrl(url) : null;
        if (address == null) {
            proxy = Proxy.NO_PROXY;
            return;
        }
        URI uri = URI.create(address);
        proxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort()));
    }
}
