// Replaces a library request for a keyed widget list, inlined under another name: the spec whose key names the list.
package unnamed;

public final class WidgetRequest {
    public final KeySpec spec;

    public WidgetRequest(KeySpec spec) {
        this.spec = spec;
    }

    public static final class KeySpec {
        public final Object key;

        public KeySpec(Object key) {
            this.key = key;
        }
    }
}
