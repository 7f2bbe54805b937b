/*
 * Delayed touch action on a TouchTarget's view, chosen by classIntVal. Case 0 stops the parent
 * from intercepting touches. Other values first call prepare, then, when the view is enabled, not
 * long-clickable and canStart agrees, take over the gesture: they stop parent interception, feed
 * the view a synthetic cancel event and mark the target triggered.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchRunnable implements Runnable {
    public final int classIntVal;
    public final TouchTarget dispatcher;

    public TouchRunnable(TouchTarget touchTarget, int i) {
        this.classIntVal = i;
        this.dispatcher = touchTarget;
    }

    @Override
    public final void run() {
        int i = this.classIntVal;
        TouchTarget touchTarget = this.dispatcher;
        switch (i) {
            case 0:
                ViewParent parent = touchTarget.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                touchTarget.prepare();
                View view = touchTarget.view;
                if (view.isEnabled() && !view.isLongClickable() && touchTarget.canStart()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL, so the view abandons its own pressed
                    // and click handling; the event is recycled afterwards because obtain draws it
                    // from a shared pool.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                    touchTarget.triggered = true;
                    return;
                }
                return;
        }
    }
}
