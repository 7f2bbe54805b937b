// Replaces Compose's Fill draw style, inlined under another name.
package unnamed;

public final class FillStyle extends DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();
}
