// Replaces Compose's ComposeView: a plain FrameLayout that holds its composable content and composes it once when attached; the Compose renderer that would draw it is not here.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class OverlayComposeView extends FrameLayout {
    public ComposableLambda content;

    public OverlayComposeView(Context context) {
        super(context);
    }

    public void setContent(ComposableLambda content) {
        this.content = content;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            content.invoke(null, 0);
        }
    }
}
