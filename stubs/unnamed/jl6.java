// Replaces Compose's Image under another name: nothing is drawn here.
package unnamed;

public final class jl6 {
    public static void d(zf painter, String description, tt3 modifier, ab2 composer, int changed, int defaults) {
    }
}
