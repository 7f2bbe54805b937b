/*
 * Finds the view that should receive an unhandled key event. It searches a view tree for the
 * deepest view that is recorded in viewRoots and carries a non-empty listener list under its
 * unhandled-key tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.renvorio.capyplayer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public WeakReference<View> focusedView;
    public WeakHashMap<View, Boolean> viewRoots;
    public SparseArray tagMap;
    public static final ArrayList sharedListeners = new ArrayList<>();

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap weakHashMap = this.viewRoots;
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are tried from the last index to the first, so a later child wins. A
                // child absent from viewRoots yields null for its whole branch, and then the
                // parent itself is checked.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View unhandledKeyTarget = findUnhandledKeyTarget(viewGroup.getChildAt(i));
                    if (unhandledKeyTarget != null) {
                        return unhandledKeyTarget;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    return view;
                }
            }
        }
        return null;
    }
}
