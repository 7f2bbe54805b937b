/*
 * Models the ID3 chapter table-of-contents frame, created with the frame id "CTOC". It holds an
 * element id, ordered and top-level flags, child element ids and embedded sub-frames, and gives
 * value-based equality over all of them.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class ChapterTableFrame extends Id3Frame {
    /**
     * elemID must not be null, because equals and hashCode both dereference it. The two arrays are
     * kept as the references passed in.
     */
    public ChapterTableFrame(String elemID, boolean ordered, boolean topLevel, String[] childIDs, Id3Frame[] childFrames) {
        super("CTOC");
        this.elementId = elemID;
        this.isOrdered = ordered;
        this.isTopLevel = topLevel;
        this.childElementIds = childIDs;
        this.subFrames = childFrames;
    }

    @Override
    public final boolean equals(Object input) {

        boolean child;
        boolean sub;
        if (this != input) {
            if (input != null) {
                Class<?> cls = ((Object)input).getClass();
                // An exact class match is required, so a different Id3Frame type never compares equal.
                if (ChapterTableFrame.class == ((Object)cls)) {
                    ChapterTableFrame tb = (ChapterTableFrame)input;
                    child = this.isOrdered;
                    if (child == tb.isOrdered) {
                        sub = this.isTopLevel;
                        if (sub == tb.isTopLevel && this.elementId.equals(tb.elementId)) {
                            child = Arrays.equals(this.childElementIds, tb.childElementIds);
                            // Frames are equal only when all five fields match. Arrays.equals
                            // compares the arrays element by element, calling each sub-frame's
                            // equals.
                            if (child && (sub = Arrays.equals(this.subFrames, tb.subFrames))) {
                                return sub;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.isOrdered ? 1 : 0;
        int topLevel = this.isTopLevel ? 1 : 0;
        // The hash uses the flags and the element id but not the arrays, which still agrees with
        // equals. Example: ordered true and topLevel false give (527+1)*31+0 = 16368, then
        // 16368*31 = 507408, plus elementId.hashCode().
        return this.elementId.hashCode() + (hashCode = (527 + hashCode) * 31 + topLevel) * 31;
    }

    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childElementIds;
    public final Id3Frame[] subFrames;
}
