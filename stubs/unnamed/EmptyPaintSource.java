// Stand-in for a drawing library's empty paint source, inlined under another name: shared by elements that own none.
package unnamed;

public final class EmptyPaintSource implements PaintSource {
    public static final EmptyPaintSource INSTANCE = new EmptyPaintSource();
}
