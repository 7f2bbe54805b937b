// Replaces a Compose view holder, inlined under another name: holds the view it was made for.
package unnamed;

import android.view.View;

public final class ViewRef {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }
}
