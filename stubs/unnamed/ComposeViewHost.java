// Replaces Compose's AndroidViewHolder, inlined under another name: the ViewGroup that hosts an Android view inside a layout.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ComposeViewHost extends ViewGroup {
    public View view;
    /** True only while the hosted view draws through the layout's canvas. */
    public boolean drawing;

    public ComposeViewHost(Context context) {
        super(context);
    }
}
