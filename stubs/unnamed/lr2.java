// Replaces ComposeUiNode's constructor function under another name: makes the view that stands for a layout node.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface lr2 {
    ViewGroup a(Context context);
}
