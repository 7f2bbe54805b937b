// Replaces Compose's scrollable node, inlined under another name: its scrolling logic and whether scrolls keep their direction.
package unnamed;

public final class ScrollNode {
    public final ScrollingLogic scrollLogic;
    public final boolean sameDirection;
    // The scrollable state a fling at the end of a drag goes to.
    public ScrollDriver driver;

    public ScrollNode(ScrollingLogic scrollLogic, boolean sameDirection) {
        this.scrollLogic = scrollLogic;
        this.sameDirection = sameDirection;
    }
}
