/*
 * Edit command that sets the selection of a TextEditBuffer, clamping both ends to the text length
 * and putting the smaller one first. Equality on start and end makes identical commands compare
 * equal.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {

    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void a(TextEditBuffer buffer) {
        // Both ends are clamped to 0..length of the underlying GapTextBuffer, and the cast fails
        // for any other buffer type. On length 5, start 8 and end -2 become 5 and 0.
        int clampedStart = ModifierUtil.coerceIn(this.start, 0, ((GapTextBuffer) buffer.buffer).length());
        int clampedEnd = ModifierUtil.coerceIn(this.end, 0, ((GapTextBuffer) buffer.buffer).length());
        // A reversed or collapsed range takes the else branch, so the example above calls
        // setSelection(0, 5), and equal ends pass through unchanged.
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public final int hashCode() {
        // 31 * start + end can collide: (1, 2) and (0, 33) both hash to 33, which is allowed
        // because equals still tells them apart.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.start, this.end, "SetSelectionCommand(start=", ", end=", ")");
    }
}
