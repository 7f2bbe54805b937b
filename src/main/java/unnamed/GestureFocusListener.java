/*
 * Turns flings into focus moves on a `FocusHolder`'s root view and claims every other gesture
 * callback without acting on it. The holder's `orientation` picks the axis: 1 reacts only to
 * flings that are mostly horizontal, 2 only to flings that are mostly vertical. While `disabled`
 * is set, flings are consumed without moving focus.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureFocusListener implements GestureDetector.OnGestureListener {
    public final FocusHolder focusHost;

    public GestureFocusListener(FocusHolder focusHost) {
        this.focusHost = focusHost;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Returning true claims the down event, so the rest of the gesture, including any fling,
        // is delivered to this listener.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        FocusHolder holder = this.focusHost;
        RootContainer root = (RootContainer) holder.target;
        if (!holder.disabled) {
            int mode = holder.orientation;
            int otherDirection = 2;
            if (mode == 1) {
                // The dominant axis must strictly win. With velocityX -900 and velocityY 200 the
                // fling counts as horizontal and moves in direction 2, while equal speeds on both
                // axes move nothing.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    int direction = velocityX > 0.0F ? 1 : otherDirection;
                    ((FocusController) root.view.getFocusOwner()).moveFocus(direction, false);
                    return true;
                }
            } else if (mode == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
                int direction = velocityY > 0.0F ? 1 : otherDirection;
                ((FocusController) root.view.getFocusOwner()).moveFocus(direction, false);
            }
        }
        // Flings are reported as handled even when they move nothing.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
