// Replaces Compose's bring-into-view responder node, inlined under another name: the layout it scrolls and how a request's bounds are found.
package unnamed;

public final class ScrollIntoViewNode {
    public final LayoutState layoutState;

    public ScrollIntoViewNode(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    /** The bounds the request's source gives now, or null when it has none. */
    public static RectBounds resolveBounds(ScrollIntoViewNode node, RequestSpec spec, SwitchCallable source) {
        return (RectBounds) source.invoke();
    }
}
