// Replaces androidx.collection's ScatterMap defaults, inlined under another name: the shared metadata of an empty map.
package unnamed;

public final class MapDefaults {
    public static final long[] EMPTY_METADATA = {0x8080808080808080L, 0xFFFFFFFFFFFFFFFFL};

    private MapDefaults() {
    }
}
