// Replaces Play Billing's PendingPurchasesParams (billing is not rebuilt), inlined under another name: whether pending one-time purchases are enabled.
package unnamed;

public final class PendingPurchasesParams {
    public final boolean enableOneTimeProducts;
    public final int flags;

    public PendingPurchasesParams(boolean enableOneTimeProducts, int flags) {
        this.enableOneTimeProducts = enableOneTimeProducts;
        this.flags = flags;
    }
}
