// Replaces media3's steering manifest URI replacement, inlined under another name: the host, query parameters and per-pathway URIs a pathway clone uses.
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class UriRewrite {
    public final String authority;
    public final Map queryParameters;
    public final ImmutableMap uriOverrides;

    public UriRewrite(String authority, Map queryParameters, ImmutableMap uriOverrides) {
        this.authority = authority;
        this.queryParameters = queryParameters;
        this.uriOverrides = uriOverrides;
    }
}
