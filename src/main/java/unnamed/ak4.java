package unnamed;

import android.view.View;

/** The controls' graphics layer: their alpha, from the (animated) alpha state. */
public final class ak4 implements o92 {
    public final v16 alpha;
    public final int kind;

    public ak4(v16 alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object a(Object layer) {
        ((View) layer).setAlpha((Float) alpha.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
