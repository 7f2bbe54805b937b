// Replaces Compose's ComposeView: a plain FrameLayout that holds its composable content, composes it when attached and again when a state that it read changes; its texts and controls are views (the Compose renderer that would draw them is not here).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class OverlayComposeView extends FrameLayout {
    static final ArrayList<ab2> attached = new ArrayList<>();
    public ComposableLambda content;
    public final ab2 composer = new ab2(this);

    public OverlayComposeView(Context context) {
        super(context);
    }

    public void setContent(ComposableLambda content) {
        this.content = content;
    }

    public void recompose() {
        if (content != null && isAttachedToWindow()) {
            composer.compose(content);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached.add(composer);
        recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached.remove(composer);
        super.onDetachedFromWindow();
    }
}
