// Replaces a Compose anchored view's state, inlined under another name: the view and the holder made for it once.
package unnamed;

import android.view.View;

public final class AnchorState {
    public final View view;
    public ViewRef holder;

    public AnchorState(View view) {
        this.view = view;
    }
}
