/*
 * Stores an index fixed at construction. Its qf1 method a reads that index and has no other
 * effect.
 */
package unnamed;

public final class IndexedTask implements qf1 {

    public final int index;

    public IndexedTask(int i) {
        this.index = i;
    }

    private final void clearState() {
    }

    private final void clearCache() {
    }

    private final void clearBuffers() {
    }

    @Override
    public final void a() {
        int index = this.index;
    }

}
