// Replaces Compose's Alignment companion: the standard alignments, as bias values.
package unnamed;

public final class Alignments {
    public static final Alignment TOP_START = new Alignment2(-1.0f, -1.0f);
    public static final Alignment TOP_END = new Alignment2(1.0f, -1.0f);
    public static final Alignment CENTER = Alignment.CENTER;
    public static final VerticalBias TOP = new VerticalBias(-1.0f);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0f);
    public static final HorizontalBias START = new HorizontalBias(-1.0f);
    // RowScopeInstance, the receiver a row's content is composed in.
    public static final Alignments ROW_SCOPE = new Alignments();
    // BoxScope: a child's alignment in its box.
    public static final Alignments SCOPE = new Alignments();

    public Modifier2 align(Modifier2 modifier, Alignment alignment) {
        return modifier.then(new ModifierSpec("align", alignment));
    }
}
