// Replaces Compose's IntSize equality under another name.
package unnamed;

public final class fw2 {
    public static boolean a(long size, long other) {
        return size == other;
    }
}
