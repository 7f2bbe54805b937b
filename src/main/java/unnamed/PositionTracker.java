/*
 * Modifier node that passes position changes to its sink. It calls the sink only when the packed
 * position differs from the last one seen, then records the new value.
 */
package unnamed;

public final class PositionTracker extends ModifierNode implements PositionListener {
    public ActionFunction2 sink;
    public long lastPosition;

    @Override // unnamed.ModifierNode
    public final boolean isActive() {
        return true;
    }

    @Override // unnamed.PositionListener
    public final void onPositionChanged(long j) {
        if (!PackedOffset.isEqual(this.lastPosition, j)) {
            this.sink.invoke(new PackedOffset(j));
            this.lastPosition = j;
        }
    }
}
