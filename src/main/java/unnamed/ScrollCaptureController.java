package unnamed;

import android.graphics.Point;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureController {
    public final BooleanState capturing = Colors.stateOf(Boolean.FALSE);

    /**
     * Picks the last candidate after sorting and hands its scroll capture target to the consumer.
     *
     * @param view     the owning view
     * @param tree     the layout tree to search for candidates
     * @param c        coroutine context for the scroll capture session
     * @param consumer receives the scroll capture target
     */
    public final void startScrollCapture(
            OwnerView view,
            LayoutTree tree,
            CoroutineContext c,
            Consumer<ScrollCaptureTarget> consumer) {

        ItemList items = new ItemList(new ScrollCandidate[16]);
        MathUtils2.forEachNode(tree.getNodes(), 0, new MethodRef(1, 8, ItemList.class, items, "add", "add(Ljava/lang/Object;)Z"));

        ActionFunction2[] projections = {
                new ScoreFunction(8),
                new ScoreFunction(9)
        };
        ScoreComparator sortedItems = new ScoreComparator(0, projections);
        ScrollCandidate lowest;

        Arrays.sort(items.elements, 0, items.size, sortedItems);
        lowest = (ScrollCandidate) (items.size == 0 ? null : items.elements[items.size - 1]);

        if (lowest == null) return;
        final RectBounds targetBounds = lowest.bounds;
        CoroutineScope2 scope = CoroutineScopes.createScope(c);

        ScrollCaptureCallback callback =
                new ScrollCaptureCallback(lowest.handle, targetBounds, scope, this, view);

        Scrollable scrollable = Layouts.ownerOf(lowest.node).findScrollable(lowest.node, true);

        ScrollCaptureTarget target = new ScrollCaptureTarget(
                view,
                ContentUtil.toRect(Objects2.toBounds(scrollable)),
                new Point((int) targetBounds.left, (int) targetBounds.top),
                callback
        );
        target.setScrollBounds(ContentUtil.toRect(targetBounds));

        consumer.accept(target);
    }
}
