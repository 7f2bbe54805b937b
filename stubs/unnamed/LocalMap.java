// Replaces Compose's CompositionLocalMap under another name, as RecomposeInfo.
package unnamed;

public final class LocalMap extends RecomposeInfo {
    public static final LocalMap EMPTY = new LocalMap();
}
