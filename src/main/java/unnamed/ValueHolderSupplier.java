/*
 * Guava Supplier that builds a ValueHolder around a new HeldValue at construction and wraps it in
 * an InstanceSupplier. get casts that supplier's stored instance back to ValueHolder. INSTANCE is
 * created eagerly.
 */
package unnamed;

public final class ValueHolderSupplier implements com.google.common.base.Supplier {
   public static final ValueHolderSupplier INSTANCE = new ValueHolderSupplier();
   public final InstanceSupplier holder;

   public ValueHolderSupplier() {
      ValueHolder value = new ValueHolder(new HeldValue());
      this.holder = new InstanceSupplier(value);
   }

   @Override
   public final ValueHolder get() {
      return (ValueHolder) this.holder.instance;
   }
}
