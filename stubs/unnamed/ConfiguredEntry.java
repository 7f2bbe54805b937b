// Stand-in for an outside library's configured entry, inlined under another name: a source, its extras and its configuration.
package unnamed;

import java.util.Map;

public final class ConfiguredEntry {
    public final EntrySource source;
    public final Map extras;
    public final EntryConfig config;

    public ConfiguredEntry(EntrySource source, Map extras, EntryConfig config) {
        this.source = source;
        this.extras = extras;
        this.config = config;
    }
}
