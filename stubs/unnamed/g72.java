// Replaces Compose's FontWeight under another name.
package unnamed;

public final class g72 {
    public static final g72 O = new g72();
    public static final g72 M = new g72();
}
