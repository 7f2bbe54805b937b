/*
 * Navigable key set over a NavigableMap tied to an owning multimap. ceiling, floor, higher and
 * lower delegate to the map's matching key methods. Every range or descending view wraps the map's
 * corresponding sub-map in a new KeySetView with the same owner. Polling removes through an
 * iterator, so the removal reaches the map behind the view.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class KeySetView extends SortedMapKeySet implements NavigableSet {
   public final MapMultimap owner;

   public KeySetView(MapMultimap owner, NavigableMap map) {
      super(owner, map);
      this.owner = owner;
   }

   @Override
   public final NavigableMap getMap() {
      // Casts the superclass's map field back to NavigableMap for the navigation calls below.
      return (NavigableMap) (SortedMap) this.backingMap;
   }

   @Override
   public final Object ceiling(Object key) {
      return this.getMap().ceilingKey(key);
   }

   @Override
   public final Iterator descendingIterator() {
      // Iterates a view built over descendingMap, so the first element returned is the largest
      // key.
      return ((KeyView) this.descendingSet()).iterator();
   }

   @Override
   public final NavigableSet descendingSet() {
      NavigableMap map = this.getMap().descendingMap();
      return new KeySetView(this.owner, map);
   }

   @Override
   public final Object floor(Object key) {
      return this.getMap().floorKey(key);
   }

   @Override
   public final NavigableSet headSet(Object toKey, boolean inclusive) {
      NavigableMap map = this.getMap().headMap(toKey, inclusive);
      return new KeySetView(this.owner, map);
   }

   @Override
   public final Object higher(Object key) {
      return this.getMap().higherKey(key);
   }

   @Override
   public final Object lower(Object key) {
      return this.getMap().lowerKey(key);
   }

   @Override
   public final Object pollFirst() {
      // Takes the first key in map order and removes it through the iterator; an empty set gives
      // null.
      CollectionIterator2 iterator = (CollectionIterator2) this.iterator();
      if (iterator.hasNext()) {
         Object first = iterator.next();
         iterator.remove();
         return first;
      } else {
         return null;
      }
   }

   @Override
   public final Object pollLast() {
      // Same as pollFirst, but walks the descending view so the largest key is removed.
      Iterator iterator = this.descendingIterator();
      if (iterator.hasNext()) {
         Object last = iterator.next();
         iterator.remove();
         return last;
      } else {
         return null;
      }
   }

   @Override
   public final NavigableSet subSet(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
      NavigableMap map = this.getMap().subMap(fromKey, fromInclusive, toKey, toInclusive);
      return new KeySetView(this.owner, map);
   }

   @Override
   public final NavigableSet tailSet(Object fromKey, boolean inclusive) {
      NavigableMap map = this.getMap().tailMap(fromKey, inclusive);
      return new KeySetView(this.owner, map);
   }

   /**
    * The SortedSet forms use half-open ranges: headSet excludes toKey, tailSet includes fromKey,
    * and subSet includes fromKey but excludes toKey.
    */
   @Override
   public final SortedSet headSet(Object toKey) {
      return this.headSet(toKey, false);
   }

   @Override
   public final SortedSet subSet(Object fromKey, Object toKey) {
      return this.subSet(fromKey, true, toKey, false);
   }

   @Override
   public final SortedSet tailSet(Object fromKey) {
      return this.tailSet(fromKey, true);
   }
}
