// Replaces a lazy list's scroll anchor, inlined under another name: the item to keep in view.
package unnamed;

public final class Anchor {
    public final int index;

    public Anchor(int index) {
        this.index = index;
    }
}
