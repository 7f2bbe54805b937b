/*
 * Scans the set's keyTable slot by slot, always moving nextIndex ahead to the next occupied slot
 * so that hasNext only reads a flag. Because iterator() returns this same object, it serves a
 * single for-each pass. remove deletes in place by shifting later keys of the probe chain back
 * into the freed slot, so lookups that stop at the first empty slot still find them, and it
 * decrements the set's size.
 */
package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.Iterator;

/** Iterates over the non-null keys of an {@link OpenHashSet}. */
public final class ObjectMapIterator implements Iterable, Iterator {
  public boolean hasNextEntry;
  public final OpenHashSet map;
  public int lastReturned;
  public int nextIndex;
  public boolean active;

  public ObjectMapIterator(final OpenHashSet map) {
    active = true;
    this.map = map;
    lastReturned = -1;
    nextIndex = -1;
    final Object[] keys = map.keyTable;
    final int n = keys.length;
    while (++nextIndex < n) {
      if (keys[nextIndex] != null) {
        hasNextEntry = true;
        return;
      }
    }
    hasNextEntry = false;
  }

  @Override
  public boolean hasNext() {
    if (active) {
      return hasNextEntry;
    }
    throw new GdxRuntimeException("#iterator() cannot be used nested.");
  }

  @Override
  public Iterator iterator() {
    return this;
  }

  @Override
  public Object next() {
    if (!hasNextEntry) {
      NoSuchElementThrower.raise();
      return null;
    }
    if (!active) {
      throw new GdxRuntimeException("#iterator() cannot be used nested.");
    }
    final Object[] keys = map.keyTable;
    var result = keys[nextIndex];
    lastReturned = nextIndex;
    final int n = keys.length;
    while (++nextIndex < n) {
      if (keys[nextIndex] != null) {
        hasNextEntry = true;
        return result;
      }
    }
    hasNextEntry = false;
    return result;
  }

  public void remove() {
    if (lastReturned < 0) {
      CoroutineErrors.illegalState("next must be called before remove.");
      return;
    }
    var i = lastReturned;
    final Object[] keys = map.keyTable;
    final int mask = map.mask;
    // Shift following entries of the probe chain back into the freed slot.
    for (var next = (i + 1) & mask; ; next = (next + 1) & mask) {
      final Object key = keys[next];
      if (key == null) {
        break;
      }
      // A key moves into the hole only if it sits farther from its home slot than the hole does.
      // With mask 7 and hole 2, a key at 3 whose home is 2 has distance 1, which is greater than
      // 0, so it moves and slot 3 becomes the hole. A key at 4 whose home is 4 has distance 0
      // against 7 and stays.
      final int startIndex = map.place(key);
      if (((next - startIndex) & mask) > ((i - startIndex) & mask)) {
        keys[i] = key;
        i = next;
      }
    }
    keys[i] = null;
    map.size--;
    // When a key was shifted, nextIndex steps back one slot. lastReturned is then reset, so each
    // remove needs another next first.
    if (i != lastReturned) {
      --nextIndex;
    }
    lastReturned = -1;
  }
}
