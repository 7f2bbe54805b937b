// Replaces Compose's AlignmentLines, inlined under another name: the alignment lines a layout owner collects from its children.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class AlignmentCollector {
    public final AlignmentOwner owner;
    public boolean dirty = true;
    @SuppressWarnings("rawtypes")
    public final HashMap lineMap = new HashMap<AlignmentLine, Integer>();

    protected AlignmentCollector(AlignmentOwner owner) {
        this.owner = owner;
    }

    /** The lines the coordinator reports, with their positions in it. */
    public abstract Map<AlignmentLine, Integer> linesOf(Coordinator coordinator);

    public abstract int positionOf(Coordinator coordinator, AlignmentLine line);

    /** Keeps a line's position; a line reported twice keeps the smaller one. */
    @SuppressWarnings("unchecked")
    public final void add(AlignmentLine line, int position, Coordinator coordinator) {
        ((Map<AlignmentLine, Integer>) lineMap).merge(line, position, Math::min);
    }
}
