// Stand-in for appcompat's ActionMenuView (androidx.appcompat, not served): the overflow presenter of a toolbar's menu.
package androidx.appcompat.widget;

import unnamed.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter i0;
}
