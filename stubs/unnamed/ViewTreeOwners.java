// Replaces Compose's view-tree owner watcher, inlined under another name: an attach-state listener on a host view.
package unnamed;

import android.view.View;

public final class ViewTreeOwners implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
