/*
 * Forms a chain of extras maps in which each node may point to a frozen parent. A node must be
 * frozen before another node can take it as parent, and freeze may run only once; it returns the
 * parent instead of the node when this node's extras are empty, so callers must use the returned
 * value. containsExtra and toString both walk the chain from this node up to the root.
 */
package unnamed;

public abstract class SpanExtras {
    public static final SpanExtraKey ZERO = new SpanExtraKey();
    public boolean frozen = false;
    public final SpanExtras parent;
    public final io5 extras;

    public SpanExtras(SpanExtras parent, io5 extras) {
        if (parent != null) {
            // Precondition: the parent must already be frozen.
            MediaUtil.checkState(parent.frozen);
        }
        this.parent = parent;
        this.extras = extras;
    }

    public final SpanExtras freeze() {
        if (!this.frozen) {
            this.frozen = true;
            SpanExtras parent = this.parent;
            // E.g. a child with no extras frozen under parent P returns P; a root or a non-empty
            // node returns itself.
            if (parent != null && this.extras.isEmpty()) {
                return parent;
            }
            return this;
        }
        // A second freeze reports Already frozen; the null return is reached only if that call
        // returns.
        CoroutineErrors.throwIllegalState("Already frozen");
        return null;
    }

    public final boolean containsExtra() {
        // Looks for the ZERO key here first, then recursively in each parent; the result is false
        // only when no node in the chain has it.
        if (extras.containsKey(ZERO)) {
            return true;
        }
        SpanExtras parent = this.parent;
        return parent != null && parent.containsExtra();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanExtras<");
        for (SpanExtras current = this; current != null; current = current.parent) {
            for (int i = 0; i < current.extras.O; i++) {
                sb.append("[");
                sb.append(current.extras.h(i));
                sb.append("], ");
            }
        }
        return sb.append(">").toString();
    }
}
