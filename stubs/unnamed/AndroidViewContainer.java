// Replaces Compose's AndroidComposeView, inlined under another name: the owner that holds the Android views of a composition.
package unnamed;

import android.view.ViewGroup;

public abstract class AndroidViewContainer implements LayoutNodeRef {
    public ViewGroup androidViewsHandler;

    public final ViewGroup getAndroidViewsHandler$ui() {
        return androidViewsHandler;
    }
}
