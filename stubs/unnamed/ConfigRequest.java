// Replaces Play Billing's config request proto (billing is not rebuilt), inlined under another name: named string entries.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigRequest extends ProtoBuilder.Message {
    public final Map<String, StringEntry> entries = new LinkedHashMap<>();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new ConfigRequest());
    }

    public static Map<String, StringEntry> mutableEntries(ConfigRequest request) {
        return request.entries;
    }

    @Override
    public ProtoBuilder.Message copy() {
        ConfigRequest request = new ConfigRequest();
        request.entries.putAll(entries);
        return request;
    }
}
