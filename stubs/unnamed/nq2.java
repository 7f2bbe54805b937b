// Replaces Compose's Icon under another name: nothing is drawn here.
package unnamed;

public final class nq2 {
    public static void a(xr2 icon, tt3 modifier, long tint, ab2 composer, int changed, int defaults) {
    }
}
