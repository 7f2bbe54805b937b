// Replaces Compose's LayoutCoordinates under another name: the view that stands for the layout node.
package unnamed;

import android.view.View;

public final class f43 {
    public final View view;

    public f43(View view) {
        this.view = view;
    }
}
