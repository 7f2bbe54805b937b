// Replaces Compose's IntRect under another name: left a, top b, right c, bottom d.
package unnamed;

public final class bw2 {
    public final int a, b, c, d;

    public bw2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The height. */
    public int b() {
        return d - b;
    }

    /** The width. */
    public int d() {
        return c - a;
    }
}
