package unnamed;

import android.view.View;

/**
 * Keeps the player's video rect in step with the layout of its views.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final BasePlayerActivity activity;

    public LayoutChangeListener(int kind, BasePlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        activity.updateVideoRect();
    }
}
