// Replaces Compose's TextFieldValue, inlined under another name: text and a selection packed in a long.
package unnamed;

public final class EditRange {
    public final CharSequence text;
    public final long selection;

    public EditRange(CharSequence text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** Bit 1 of mask keeps the old text, bit 2 the old selection. */
    public static EditRange copyWith(EditRange value, CharSequence text, long selection, int mask) {
        return new EditRange((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
