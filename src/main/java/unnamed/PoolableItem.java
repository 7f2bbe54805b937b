/*
 * Releasable item that hands itself back to the ObjectPool given at construction whenever release
 * is called.
 */
package unnamed;

public final class PoolableItem extends Releasable {
   public final ObjectPool pool;

   public PoolableItem(ObjectPool pool) {
      this.pool = pool;
   }

   @Override
   public final void release() {
      this.pool.release(this);
   }
}
