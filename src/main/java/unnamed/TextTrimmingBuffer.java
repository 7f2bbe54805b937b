/*
 * append pushes a TextSegment onto a chain of MultiRoleWrapper nodes. In each node, primary links
 * to the older node and secondary holds the segment, and totalLength sums the text lengths of the
 * chained segments. Each call also clears dirty, and tail is cleared whenever a node is added.
 */
package unnamed;

/**
 * Keeps a linked list of TextSegment snapshots, newest first. When the total
 * text length exceeds 100000 characters, the oldest entry is dropped.
 */
public final class TextTrimmingBuffer {
    public MultiRoleWrapper head;

    public Long lastTimestamp;

    public boolean dirty;

    public int totalLength;

    public MultiRoleWrapper tail;

    public final void append(final TextSegment snapshot) {
        TextContent content = snapshot.content;
        dirty = false;
        MultiRoleWrapper headEntry = head;
        // An exact repeat of the newest snapshot is ignored.
        if (snapshot.equals(headEntry != null ? (TextSegment) headEntry.secondary : null)) return;
        String text = content.text;
        headEntry = head;
        // A different snapshot with the same text as the newest one replaces it in place.
        // totalLength is unchanged because the length is the same.
        if (CertUtil.areEqual(text, headEntry != null ? ((TextSegment) headEntry.secondary).content.text : null)) {
            if (headEntry != null) {
                headEntry.secondary = snapshot;
                return;
            }
            return;
        }
        head = new MultiRoleWrapper(headEntry, snapshot, 8);
        tail = null;
        totalLength += content.text.length();
        // At most one entry is cut per call, so totalLength can stay above 100000 after a very
        // long segment.
        if (totalLength <= 100_000) return;
        MultiRoleWrapper current = head;
        // A lone entry is never dropped, even when its own text is over the limit.
        if ((current != null ? (MultiRoleWrapper) current.primary : null) == null) return;
        // Walk to the second-to-last entry so the last (oldest) one can be cut off.
        while (true) {
            MultiRoleWrapper nextNext;
            MultiRoleWrapper next;
            MultiRoleWrapper tailEntry;
            next = current != null ? (MultiRoleWrapper) current.primary : null;
            if (next == null) break;
            tailEntry = (MultiRoleWrapper) current.primary;
            nextNext = tailEntry != null ? (MultiRoleWrapper) tailEntry.primary : null;
            if (nextNext == null) break;
            current = (MultiRoleWrapper) current.primary;
        }
        if (current == null) return;
        // For example, an oldest entry of 60000 chars, then 30000, then a new 20000 gives 110000.
        // The walk stops at the 30000 node, 60000 is subtracted to leave 50000, and the link to
        // the oldest node is cut.
        totalLength -= ((TextSegment) ((MultiRoleWrapper) current.primary).secondary).content.text.length();
        current.primary = null;
    }
}
