// Replaces a Compose node helper under another name: sets the node's composite key hash, which nothing keeps here.
package unnamed;

public final class aw0 {
    public static void r(int hash, ab2 composer, sp0 setter, ab2 sameComposer) {
    }
}
