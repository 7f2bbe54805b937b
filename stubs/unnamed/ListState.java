// Replaces Compose's LazyListState under another name: the index of the first item shown; scrolling is the UI engine's, which is not here.
package unnamed;

public final class ListState {
    public int firstVisibleItemIndex;

    public ListState(int firstVisibleItemIndex) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
    }
}
