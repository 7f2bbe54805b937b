/*
 * An abstract FrameLayout base whose only constructor takes a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseOverlayView extends FrameLayout {
    protected BaseOverlayView(Context context) {
        super(context);
    }
}
