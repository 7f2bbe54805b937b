/*
 * Keeps an edit history as a chain of a05 nodes starting at head, each holding a bd6 value, while
 * totalLength sums the text lengths of the kept entries. push ignores a value equal to the head,
 * replaces the head's value in place when ex2.f matches the texts, and otherwise pushes a new head
 * and trims the oldest entry once the total passes 100000.
 */
package unnamed;

public final class EditHistory {

    public a05 head;
    public a05 redo;
    public int totalLength;
    public Long lastStamp;
    public boolean dirty;

    public final void push(bd6 bd) {
        km entry = bd.a;
        // Cleared on every call, including when the value is ignored.
        this.dirty = false;
        a05 current = this.head;
        if (!bd.equals(current != null ? (bd6) current.M : null)) {
            String text = entry.M;
            a05 top = this.head;
            boolean sameText = ex2.f(text, top != null ? ((bd6) top.M).a.M : null);
            a05 previous = this.head;
            if (sameText) {
                if (previous != null) {
                    previous.M = bd;
                    return;
                }
            } else {
                this.head = new a05(previous, bd);
                // A new entry discards redo.
                this.redo = null;
                int length = this.totalLength;
                // Example: totalLength 99990 plus a 20-character text gives 100010, so the last
                // entry reached through s is dropped. When head has no s successor, nothing is
                // dropped. At most one entry goes per push.
                if ((this.totalLength = entry.M.length() + length) > 100000) {
                    a05 node = this.head;
                    if ((node != null ? (a05) node.s : null) != null) {
                        // walk to the second-to-last entry and drop the oldest one
                        while (true) {
                            a05 next;
                            a05 afterNext;
                            if (node != null && (next = (a05) node.s) != null) {
                                afterNext = (a05) next.s;
                            } else {
                                afterNext = null;
                            }
                            if (afterNext == null) {
                                break;
                            }
                            node = (a05) node.s;
                        }
                        if (node != null) {
                            // The dropped entry's text length is taken back out of the total.
                            this.totalLength -= ((bd6) ((a05) node.s).M).a.M.length();
                            node.s = null;
                        }
                        return;
                    }
                }
            }
        }
    }
}
