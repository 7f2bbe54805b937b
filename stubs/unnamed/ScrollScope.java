// Replaces Compose's ScrollScope, inlined under another name: the scrolling logic a scroll step goes through.
package unnamed;

public final class ScrollScope {
    public final ScrollingLogic logic;

    public ScrollScope(ScrollingLogic logic) {
        this.logic = logic;
    }
}
