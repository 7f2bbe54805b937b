// Replaces Compose's TextDecoration, inlined under another name: underline and line-through flags.
package unnamed;

public final class Shade {
    public static final Shade NONE = new Shade(0);
    public final int mask;

    public Shade(int mask) {
        this.mask = mask;
    }
}
