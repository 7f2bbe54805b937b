// Replaces the Compose runtime's group record accessors, inlined under another name.
package unnamed;

public final class Slots {
    private Slots() {
    }

    /** Where a group's slots start: entry 4 of its five-int record. */
    public static int dataIndex(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
