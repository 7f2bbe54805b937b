// Replaces Compose's LazyListState under another name: a list's first visible item and its scroll offset.
package unnamed;

public final class PlaybackProgress0 {
    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;

    public PlaybackProgress0(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}
