// Stand-in for OkHttp's hostname helpers under another name: hands on to okhttp3.internal's real ones.
package unnamed;

import okhttp3.internal.HostnamesKt;
import okhttp3.internal.Util;

public final class HostnameNormalizer {
    public static final HostnameNormalizer INSTANCE = new HostnameNormalizer();

    public static String normalize(String host) {
        return HostnamesKt.toCanonicalHost(host);
    }

    public boolean isIpAddress(String host) {
        return Util.canParseAsIpAddress(host);
    }
}
