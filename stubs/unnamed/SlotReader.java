// Replaces the Compose runtime's SlotReader, inlined under another name: reads the groups and slots of a table. A group's record is five ints: key, flags (bit 30 marks a node), parent, size, data start.
package unnamed;

import java.util.ArrayList;

public final class SlotReader {
    public final GroupTable table;
    public final int[] groups;
    public final int groupsCount;
    public final int slotsSize;
    public boolean closed;

    public SlotReader(GroupTable table) {
        this.table = table;
        this.groups = table.groups;
        this.groupsCount = table.groupsSize;
        this.slotsSize = table.slotsSize;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    /** A node group keeps its node in its first slot. */
    public Object node(int group) {
        return isNode(group) ? table.slots[Slots.dataIndex(group, groups)] : null;
    }

    public Object slot(int group, int index) {
        return table.slots[Slots.dataIndex(group, groups) + index];
    }

    public void close() {
        closed = true;
    }

    /** The groups from the root down to the group (and slot) found, as their keys. */
    public static ArrayList collectPath(SlotReader reader, int group, Integer slot) {
        ArrayList path = new ArrayList();
        for (int current = group; current >= 0; current = reader.groups[current * 5 + 2]) {
            path.add(0, reader.groups[current * 5]);
        }
        if (slot != null) {
            path.add(slot);
        }
        return path;
    }
}
