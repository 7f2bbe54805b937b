// Replaces Compose's columnMeasurePolicy under another name: nothing is measured here.
package unnamed;

public final class hn0 {
    public static jn0 a(Object arrangement, e70 alignment, ab2 composer, int changed) {
        return new jn0();
    }
}
