// Stand-in for appcompat's Toolbar (androidx.appcompat, not served): the menu view and expanded-item state its runnables read; nothing is drawn here.
package androidx.appcompat.widget;

import unnamed.ExpandedItemPresenter;

public class Toolbar {
    public ActionMenuView s;
    public ExpandedItemPresenter z0;

    /** Shows the overflow menu of the menu view, if there is one. */
    public final void m() {
        if (this.s != null && this.s.i0 != null) {
            this.s.i0.showOverflowMenu();
        }
    }
}
