// Replaces Compose's ScrollingLogic, inlined under another name: turns a scroll amount into an offset along its orientation; dispatching it through nested scrolling is the UI engine's work, which is not here.
package unnamed;

public abstract class ScrollingLogic {
    public final Orientation orientation;
    public final boolean reverseDirection;
    public Object scope;

    public ScrollingLogic(Orientation orientation, boolean reverseDirection) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
    }

    public long reverseIfNeeded(long offset) {
        return reverseDirection ? Offsets.times(offset, -1.0f) : offset;
    }

    /** The amount along the orientation, x in the high 32 bits. */
    public long toOffset(float amount) {
        int bits = Float.floatToRawIntBits(amount);
        return orientation == Orientation.HORIZONTAL ? (long) bits << 32 : bits & 0xFFFFFFFFL;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (orientation == Orientation.HORIZONTAL ? offset >> 32 : offset));
    }

    /** Returns the consumed offset. */
    public abstract long dispatchScroll(Object scope, long offset, int source);
}
