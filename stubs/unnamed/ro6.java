// Replaces Compose's Arrangement constants and rememberComposableLambda under other names.
package unnamed;

public final class ro6 {
    public static final gq c = new gq(), e = new gq(), g = new gq();
    public static final hq d = new hq();
    public static final qj f = new qj();

    /** rememberComposableLambda: the block as composable content. */
    public static pp0 B(int key, Object block, ab2 composer) {
        return new pp0(block);
    }
}
