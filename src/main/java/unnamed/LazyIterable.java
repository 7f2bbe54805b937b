/*
 * Iterable whose iterator type depends on kind: characters, a file tree walk, a slot cursor, a
 * sorted sequence, a sequence or a stepped sequence. Each iterator call builds a new one.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class LazyIterable implements TreeNode {
    public final int kind;
    public final Object source;
    public final Object strategy;

    public LazyIterable(CharSequence charSequence, SuspendFunction2 cleanupFunction) {
        this.kind = 0;
        this.source = charSequence;
        this.strategy = cleanupFunction;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new CharSequenceIterator(this);
            case 1:
                return new FileTreeIterator(this);
            case 2:
                return new SlotCursor(this);
            // Drains the whole source into a list and sorts it, with strategy as the comparator,
            // on every iterator call.
            case 3: {
                SourceSequence recordIterable = (SourceSequence)this.source;
                ArrayList files = new ArrayList<>();
                SequenceIterator iterator = new SequenceIterator(recordIterable);
                while (iterator.hasNext()) {
                    files.add(iterator.next());
                }
                ListUtils.sortWith((Comparison) this.strategy, files);
                return files.iterator();
            }
            case 4:
                return new SequenceIterator(this);
            default:
                return new SequenceStepIterator(this);
        }
    }

    public LazyIterable(File file) {
        this.kind = 1;
        this.source = file;
        // Files are walked bottom-up.
        this.strategy = WalkDirection.BOTTOM_UP;
    }

    public LazyIterable(Object source, Object strategy, int kind) {
        this.kind = kind;
        this.source = source;
        this.strategy = strategy;
    }
}
