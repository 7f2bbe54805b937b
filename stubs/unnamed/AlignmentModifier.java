// Replaces Compose's BoxScope align modifier element: places content by an Alignment2.
package unnamed;

public final class AlignmentModifier implements ExpressionVisitable {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public AlignmentModifier(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
