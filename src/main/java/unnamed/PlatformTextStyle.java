/*
 * An immutable value pairing a bh4 span style with a dg4 paragraph style. Equality compares both
 * fields through ex2.f, and the hash combines them in a matching way.
 */
package unnamed;

public final class PlatformTextStyle {
    /** Span style used by platform. */
    public final bh4 spanStyle;

    /** Paragraph style used by platform. */
    public final dg4 paragraphStyle;

    public PlatformTextStyle(final bh4 spanStyle, final dg4 paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlatformTextStyle))
            return false;
        final PlatformTextStyle otherStyle = (PlatformTextStyle)other;
        // The paragraph style is compared first, so a paragraph mismatch returns before the span
        // style is checked.
        if (!ex2.f(this.paragraphStyle, otherStyle.paragraphStyle))
            return false;
        if (!ex2.f(this.spanStyle, otherStyle.spanStyle))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final bh4 span = this.spanStyle;
        // A null field hashes as 0, and the result is span * 31 + paragraph; span hash 2 with
        // paragraph hash 5 gives 67.
        int hashCode = ((span != null) ? span.hashCode() : 0) * 31;
        final dg4 paragraph = this.paragraphStyle;
        hashCode += ((paragraph != null) ? paragraph.hashCode() : 0);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
    }
}
