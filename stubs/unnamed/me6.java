// Replaces Compose's TextStyle under another name: its colour.
package unnamed;

public final class me6 {
    public final long color;

    public me6(long color) {
        this.color = color;
    }

    public long b() {
        return color;
    }
}
