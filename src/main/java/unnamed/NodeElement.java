/*
 * Modifier element that carries a FrameSink into a FrameSinkNode. Elements are equal when their
 * sinks are, and update swaps the node's sink only when it differs.
 */
package unnamed;

final class NodeElement extends UiNodeElement {
    public final FrameSink state;

    public NodeElement(FrameSink state) {
        this.state = state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement)) {
            return false;
        }
        return ObjectChecks.areEqual(((NodeElement) obj).state, this.state);
    }

    @Override
    public final ModifierNode create() {
        FrameSinkNode threadScope2 = new FrameSinkNode();
        threadScope2.sink = this.state;
        return threadScope2;
    }

    @Override
    public final void update(ModifierNode focusHelper2) {
        FrameSinkNode threadScope2 = (FrameSinkNode) focusHelper2;
        FrameSink cycleSignal = threadScope2.sink;
        FrameSink other = this.state;
        // An equal sink leaves the node untouched. Otherwise invalidateSink runs while the old
        // sink is still set, and then the new one is stored.
        if (!ObjectChecks.areEqual(cycleSignal, other)) {
            threadScope2.invalidateSink();
            threadScope2.sink = other;
        }
    }
}
