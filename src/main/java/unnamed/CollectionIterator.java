/*
 * Fail-fast iterator over an IndexedMap's slots that walks from index 0 up to size - 1, with a
 * nextIndex of -1 marking the end. It records the map's modCount when created, and next and remove
 * report a concurrent modification whenever the live count differs. The collection and owner
 * fields both hold the same map.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator {
   public final int kind;
   public final IndexedMap collection;
   public final IndexedMap owner;
   public int expectedModCount;
   public int nextIndex;
   public int lastReturned;

   public CollectionIterator(IndexedMap map, int kind) {
      this.kind = kind;
      this.collection = map;
      this.owner = map;
      this.expectedModCount = map.modCount;
      int start;
      if (map.isEmpty()) {
         start = -1;
      } else {
         start = 0;
      }

      this.nextIndex = start;
      this.lastReturned = -1;
   }

   @Override
   public final boolean hasNext() {
      return this.nextIndex >= 0;
   }

   @Override
   public final Object next() {
      IndexedMap map = this.owner;
      if (map.modCount != this.expectedModCount) {
         ModificationErrors.concurrentModification();
         return null;
      } else if (this.hasNext()) {
         int index = this.nextIndex;
         this.lastReturned = index;
         Object item;
         // Kind 0 yields keys, kind 1 builds a fresh MapEntryView for the slot, and any other kind
         // yields values.
         switch (this.kind) {
         case 0:
            item = this.collection.keysArray()[index];
            break;
         case 1:
            item = new MapEntryView(this.collection, index);
            break;
         default:
            item = this.collection.valuesArray()[index];
         }

         index = this.nextIndex + 1;
         if (index >= map.size) {
            index = -1;
         }

         this.nextIndex = index;
         return item;
      } else {
         IterationErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      IndexedMap map = this.owner;
      if (map.modCount != this.expectedModCount) {
         ModificationErrors.concurrentModification();
      } else {
         MediaUtil.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
         // The step of 32 must equal what map.remove adds to modCount, or the next call reports a
         // concurrent modification.
         this.expectedModCount += 32;
         int index = this.lastReturned;
         Object sentinel = IndexedMap.sentinel;
         map.remove(map.keysArray()[index]);
         // After the removal nextIndex steps back one slot; if it was already -1 it becomes -2,
         // which still reads as exhausted.
         --this.nextIndex;
         this.lastReturned = -1;
      }
   }
}
