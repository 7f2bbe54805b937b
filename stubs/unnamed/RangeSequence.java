// Replaces Kotlin's SubSequence under another name: the source's values from start (inclusive) to end (exclusive).
package unnamed;

import java.util.Iterator;

public final class RangeSequence implements TreeNode, NodeIterable {
    public final TreeNode source;
    public final int start;
    public final int end;

    public RangeSequence(TreeNode source, int start, int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator iterator() {
        return new LimitedSequence(new LimitedSequence(source, start, 0), end - start, 1).iterator();
    }

    @Override
    public TreeNode skip(int n) {
        return n >= end - start ? this : new RangeSequence(source, start, start + n);
    }

    @Override
    public TreeNode take(int n) {
        return n >= end - start ? EmptyNode.INSTANCE : new RangeSequence(source, start + n, end);
    }
}
