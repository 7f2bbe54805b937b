// Replaces Compose's Alignment.Horizontal for spaced arrangements under another name.
package unnamed;

public final class ha {
    public final int kind;

    public ha(int kind) {
        this.kind = kind;
    }
}
