// Replaces Compose's PointerInputChange, inlined under another name: one pointer's id, time, packed position (x in the high 32 bits), press state and type, and whether a handler consumed it.
package unnamed;

public final class TrackItem {
    public final long id;
    public final long timestamp;
    public final long position;
    public final boolean pressed;
    /** 1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown. */
    public final int type;
    public boolean consumed;
    /** The position at the pointer's previous event; the same as position until the caller sets it. */
    public long previousPosition;
    /** Whether the pointer was pressed at its previous event; false until the caller sets it. */
    public boolean previousPressed;

    public TrackItem(long id, long timestamp, long position, boolean pressed, int type) {
        this.id = id;
        this.timestamp = timestamp;
        this.position = position;
        this.pressed = pressed;
        this.type = type;
        this.previousPosition = position;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
