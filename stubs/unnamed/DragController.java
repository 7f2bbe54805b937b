// Stand-in for Compose's pager drag state, inlined under another name: the state a drag reads and writes; moving and scrolling pages is the UI engine's work, which is not here.
package unnamed;

public abstract class DragController {
    /** The scroll not yet consumed, in pages. */
    public float pending;
    public boolean dragging;
    public boolean reverse;
    public Page anchor;
    /** The anchor page. */
    public final BooleanState pages = new BooleanState(null);
    /** Written to make the pager measure again. */
    public final BooleanState state = new BooleanState(null);
    public ComposerEvents events;

    public abstract boolean hasPrevious();

    public abstract boolean hasNext();

    public abstract Page getCurrent();

    public abstract void move(Page page, boolean reverse, boolean snap);

    public abstract void scroll(float pages, Page page);
}
