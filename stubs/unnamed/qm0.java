// Replaces Compose's Color box under another name: a colour as an object.
package unnamed;

public final class qm0 {
    public final long value;

    private qm0(long value) {
        this.value = value;
    }

    public static qm0 a(long value) {
        return new qm0(value);
    }

    /** White, as a packed colour. */
    public static final long c = Colors.colorFromArgb(0xFFFFFFFFL);
}
