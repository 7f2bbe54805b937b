/*
 * Immutable value holding a text selection's start and end anchors plus whether the handles are
 * crossed, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class TextSelection2 {

    public final AnchorInfo start;

    public final AnchorInfo end;

    public final boolean handlesCrossed;

    public TextSelection2(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Bit 1 of mask keeps this selection's start and bit 2 keeps its end, discarding the passed
     * anchor; handlesCrossed is always taken from the argument. Example: mask 3 with
     * handlesCrossed true copies both anchors and sets only the flag.
     */
    public static TextSelection2 copy$default(TextSelection2 selection, AnchorInfo start, AnchorInfo end,
            boolean handlesCrossed, int mask) {
        if ((mask & 1) != 0) {
            start = selection.start;
        }

        if ((mask & 2) != 0) {
            end = selection.end;
        }

        return new TextSelection2(start, end, handlesCrossed);
    }

    /**
     * Equal when both anchors match through CertUtil.areEqual and the crossed flags match; any
     * object that is not a TextSelection2, including null, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean crossed = this.handlesCrossed;
        boolean equal = true;
        if (this == other) {
            return true;
        } else if (!(other instanceof TextSelection2)) {
            return false;
        } else {
            AnchorInfo otherAnchor = ((TextSelection2) other).start;
            AnchorInfo ownAnchor = this.start;
            boolean result = CertUtil.areEqual(ownAnchor, otherAnchor);
            if (result) {
                otherAnchor = ((TextSelection2) other).end;
                ownAnchor = this.end;
                result = CertUtil.areEqual(ownAnchor, otherAnchor);
                if (result) {
                    boolean otherCrossed = ((TextSelection2) other).handlesCrossed;
                    if (crossed == otherCrossed) {
                        result = equal;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        }
    }

    /**
     * Combines the anchor hashes and the flag with multiplier 31; both anchors must be non-null,
     * since their hashCode is called directly.
     */
    @Override
    public final int hashCode() {
        int startHash = this.start.hashCode();
        return ((startHash * 31 + this.end.hashCode()) * 31 + Boolean.hashCode(this.handlesCrossed));
    }

    @Override
    public final String toString() {
        // Produces "Selection(start=…, end=…, handlesCrossed=…)"; builder and tail are the same
        // StringBuilder, so the appends continue one string.
        StringBuilder builder = new StringBuilder("Selection(start=");
        StringBuilder tail = builder.append(this.start).append(", end=").append(this.end).append(", handlesCrossed=");
        return builder.append(this.handlesCrossed).append(')').toString();
    }
}
