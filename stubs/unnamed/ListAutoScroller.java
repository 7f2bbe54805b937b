// Stand-in for androidx.core's ListViewAutoScrollHelper: scrolls a popup's list while a touch rests at its edge.
package unnamed;

import android.widget.ListView;

public final class ListAutoScroller {
    public final PopupListView targetView;
    public final ListView listView;
    public final ClampedScroller scroller = new ClampedScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(PopupListView targetView) {
        this.targetView = targetView;
        this.listView = targetView;
    }

    /** True while the list can still move the way the scroll goes. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.scrollSpeed);
        return direction != 0 && listView.canScrollList(direction);
    }
}
