// Replaces Compose's PointerInputChange under another name: id a, position c (packed offset), pressed d.
package unnamed;

public final class tv4 {
    public final long a;
    public final long c;
    public final boolean d;

    public tv4(long a, long c, boolean d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }
}
