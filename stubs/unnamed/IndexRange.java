// Replaces the Compose runtime's found-slot position, inlined under another name: a group and, for a slot match, the slot in it.
package unnamed;

public final class IndexRange {
    public final int group;
    public final Integer slot;

    public IndexRange(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
