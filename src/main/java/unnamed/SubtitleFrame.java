/*
 * Immutable pair of text and bitmap cue lists, compared, hashed and printed by value. EMPTY holds
 * empty lists for both.
 */
package unnamed;

import java.util.List;

public final class SubtitleFrame {
    /**
     * Flags 3 has bit 0 set, so the null list is replaced and both lists become
     * EmptyList.INSTANCE.
     */
    public static final SubtitleFrame EMPTY = new SubtitleFrame(3, (List) null);

    public final List textCues;
    public final List bitmapCues;

    // Bit 0 of flags replaces the given text cues with an empty list.
    public SubtitleFrame(int flags, List list) {
        // Only bit 0 is read; the other bits have no effect.
        this((flags & 1) != 0 ? EmptyList.INSTANCE : list, EmptyList.INSTANCE);
    }

    public SubtitleFrame(List textCues, List bitmapCues) {
        // getClass() makes a null textCues fail here with NullPointerException.
        textCues.getClass();
        this.textCues = textCues;
        this.bitmapCues = bitmapCues;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SubtitleFrame)) return false;

        if (!Objects2.areEqual(this.textCues, ((SubtitleFrame) other).textCues))
            return false;

        if (!Objects2.areEqual(this.bitmapCues, ((SubtitleFrame) other).bitmapCues))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.textCues.hashCode() * 31;
        return this.bitmapCues.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "SubtitleFrame(textCues=" + this.textCues
                + ", bitmapCues=" + this.bitmapCues + ")";
    }
}
