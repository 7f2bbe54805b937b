// Replaces Compose's AnnotatedString.Range, inlined under another name: an item over a start and end offset.
package unnamed;

public final class SizedSpan {
    public final Object item;
    public final int start;
    public final int end;

    public SizedSpan(int start, int end, Object item) {
        this.start = start;
        this.end = end;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizedSpan)) {
            return false;
        }
        SizedSpan span = (SizedSpan) other;
        return start == span.start && end == span.end && java.util.Objects.equals(item, span.item);
    }

    @Override
    public int hashCode() {
        return (java.util.Objects.hashCode(item) * 31 + start) * 31 + end;
    }
}
