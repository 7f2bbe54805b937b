// Replaces the Compose runtime's SlotTable, inlined under another name: groups of five ints each and the slots they own.
package unnamed;

public final class GroupTable {
    public int[] groups = new int[0];
    public int groupsSize;
    public Object[] slots = new Object[0];
    public int slotsSize;

    public SlotReader openReader() {
        return new SlotReader(this);
    }
}
