// Replaces appcompat's ActionMenuPresenter, inlined under another name: shows a toolbar's overflow menu; no menu is drawn here.
package unnamed;

public class OverflowPresenter {
    public boolean overflowShown;

    public boolean showOverflowMenu() {
        this.overflowShown = true;
        return true;
    }
}
