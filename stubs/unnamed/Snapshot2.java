// Replaces Compose's TextLayoutResultProxy, inlined under another name: the text layout it wraps.
package unnamed;

public final class Snapshot2 {
    public final TextLayout layout;

    public Snapshot2(TextLayout layout) {
        this.layout = layout;
    }
}
