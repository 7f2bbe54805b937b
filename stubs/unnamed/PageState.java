// Replaces Compose's pager layout info, inlined under another name: whether the pages run reversed.
package unnamed;

public final class PageState {
    public final boolean reversed;

    public PageState(boolean reversed) {
        this.reversed = reversed;
    }
}
