/*
 * Iterable over an IndexedCollection that hands equality, hashing and text straight to it, while
 * iteration goes through an IndexedView built on first use and stored for reuse.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper2 implements Iterable {
   public final IndexedCollection delegate;
   public IndexedView cachedIterable;

   public IterableWrapper2(IndexedCollection delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean equals(Object other) {
      return this.delegate.equals(other);
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final Iterator iterator() {
      IndexedView cached = this.cachedIterable;
      IndexedView view = cached;
      // Only the first call builds the view; later calls take iterators from the same stored view.
      if (cached == null) {
         view = new IndexedView(this.delegate, false);
         this.cachedIterable = view;
      }

      return view.iterator();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }
}
