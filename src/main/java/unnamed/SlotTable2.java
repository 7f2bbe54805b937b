/*
 * Plain mutable holder of a size, an item array and a next LazySubstituteLogger link, with no
 * behavior of its own.
 */
package unnamed;

public final class SlotTable2 {
    public int size;
    public LazySubstituteLogger next;
    public Object[] items;
}
