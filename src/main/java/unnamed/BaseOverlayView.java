package unnamed;

import android.widget.FrameLayout;

public abstract class BaseOverlayView extends FrameLayout {
    protected BaseOverlayView() {
        // FrameLayout receives a null Context, and no constructor accepts one.
        super(null);
    }
}
