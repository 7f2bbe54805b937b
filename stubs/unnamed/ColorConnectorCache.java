// Replaces Compose's cache of connectors between known colour spaces, keyed by the two ids.
package unnamed;

public final class ColorConnectorCache {
    public static final IntObjectCache cache = new IntObjectCache();
}
