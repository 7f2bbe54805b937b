// Replaces Compose's currentCompositeKeyHash under another name.
package unnamed;

public final class p07 {
    public static long A(ab2 composer) {
        return composer.T;
    }
}
