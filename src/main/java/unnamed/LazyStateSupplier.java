/*
 * Singleton supplier that returns one LazyAppState, created when the class is initialized and kept
 * in an InstanceSupplier.
 */
package unnamed;

public final class LazyStateSupplier implements com.google.common.base.Supplier {
    public static final LazyStateSupplier INSTANCE = new LazyStateSupplier();
    public final InstanceSupplier holder = new InstanceSupplier(new LazyAppState());

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return (LazyAppState) this.holder.instance;
    }
}
