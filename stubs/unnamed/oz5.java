// Replaces Compose's Spacer under another name: it takes no room here.
package unnamed;

public final class oz5 {
    public static void a(ab2 composer, tt3 modifier) {
    }
}
