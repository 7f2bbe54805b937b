/*
 * Sets a window's status and navigation bar colors to 0 (transparent) and applies the
 * contrast-enforcement choices. It first calls ju5.m(window, false) and clears both colors. It
 * then scans the root view's children for a tagged list and calls xf0.C on the window. Finally it
 * picks an insets controller by SDK level and sets the controller's h and g flags from the
 * inverted contrast arguments.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class SystemBarsStyle extends om1 {

    @Override
    public void b(o86 statusBarStyle, o86 navigationBarStyle, Window window, View v, boolean statusBarContrastEnforced, boolean navigationBarContrastEnforced) {
        ju5.m(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // Only a ViewGroup root is scanned; for any other view the child loop is skipped.
        ViewGroup rootView = v instanceof ViewGroup ? (ViewGroup) v : null;
        if (rootView != null) {
            // Stops at the first child tagged with a four-element list starting with an xm0
            for (int index = 0; index < rootView.getChildCount(); index++) {
                View child = rootView.getChildAt(index);
                if (child == null) {
                    // A null child at an index inside getChildCount is treated as an index error.
                    throw new IndexOutOfBoundsException();
                }
                Object tag = child.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    if (list.size() == 4 && list.get(0) instanceof xm0) {
                        for (Object item : list) {}
                        break;
                    }
                }
            }
        }
        xf0.C(window);
        xx1 viewHolder = new xx1(v);
        int sdkInt = Build.VERSION.SDK_INT;
        nv5 insetsController;

        // API 35 and later use px6, API 30 to 34 use nx6 with mode 1, and older versions use nx6
        // with mode 0.
        if (sdkInt >= 35) {
            insetsController = new px6(window, viewHolder, 1);
        } else if (sdkInt >= 30) {
            insetsController = new nx6(window, viewHolder, 1);
        } else {
            insetsController = new nx6(window, viewHolder, 0);
        }

        // Both flags are inverted, so an enforced bar passes false; for example, true ^ true is
        // false.
        insetsController.h(statusBarContrastEnforced ^ true);
        insetsController.g(navigationBarContrastEnforced ^ true);
    }

}
