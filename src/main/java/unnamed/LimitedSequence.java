/*
 * Lazy sequence view holding a source TreeNode, a count and a mode from the constructor's kind.
 * skip and take merge a new bound with the stored count into one view over the original source
 * where they can, instead of nesting views. iterator hands the view to a SequenceIterator.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedSequence implements TreeNode, NodeIterable {
    public final int mode;

    public final int count;

    public final TreeNode source;

    /**
     * No instance is made with a negative count. The count goes to checkNonNegative with its
     * message, and throw null ends that path if the call returns.
     */
    public LimitedSequence(TreeNode sequence, int count, int kind) {
        this.mode = kind;
        switch (kind) {
            case 1:
                this.source = sequence;
                this.count = count;
                if (count >= 0) break;
                CoroutineErrors.checkNonNegative(count, 46, "count must be non-negative, but was ");
                throw null;
            default:
                // getClass makes a null sequence fail here at construction, while the kind 1
                // branch stores it unchecked.
                sequence.getClass();
                this.source = sequence;
                this.count = count;
                if (count >= 0) break;
                CoroutineErrors.checkNonNegative(count, 46, "count must be non-negative, but was ");
                throw null;
        }
    }

    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new SequenceIterator(this, (byte) 0);
        }
    }

    @Override
    public final TreeNode skip(int n) {
        LimitedSequence receiver = this;
        switch (this.mode) {
            case 0: {
                int left = receiver.count;
                // Mode 0 returns a RangeSequence over the source from count to count+n. For
                // example, count 3 and n 4 give 3 to 7. If count+n overflows int to a negative
                // value, this view is wrapped in a mode 1 view instead.
                int end = left + n;
                return end < 0 ? new LimitedSequence(receiver, n, 1) : new RangeSequence(receiver.source, left, end);
            }
            default:
                // In mode 1, a smaller n replaces count on the same source. An n at or above count
                // changes nothing, so this is returned.
                return n < receiver.count ? new LimitedSequence(receiver.source, n, 1) : receiver;
        }
    }

    @Override
    public final TreeNode take(int n) {
        LimitedSequence receiver = this;
        switch (this.mode) {
            case 0: {
                int left = receiver.count;
                // Counts add up. A mode 0 view with count 3 and n 2 becomes one mode 0 view of the
                // source with count 5. On int overflow this view is wrapped instead.
                int next = left + n;
                return next < 0 ? new LimitedSequence(receiver, n, 0) : new LimitedSequence(receiver.source, left + n, 0);
            }
            default:
                // When n is at or past count, nothing is left and EmptyNode is returned. Otherwise
                // a RangeSequence covers n up to count of the source.
                return n >= receiver.count ? EmptyNode.INSTANCE : new RangeSequence(receiver.source, n, receiver.count);
        }
    }
}
