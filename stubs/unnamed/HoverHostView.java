// Stand-in for Compose UI's AndroidComposeView: a view that replays its last motion event as a simulated one.
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;

public class HoverHostView extends View implements LayoutNodeRef {
    // Reflection looked up once for all host views: View.getAccessibilityViewId below API 29, and SystemProperties.getBoolean.
    public static Method accessibilityViewIdMethod;
    public static Class systemPropertiesClass;
    public static Method systemPropertiesGetBoolean;
    public MotionEvent lastMotionEvent;
    public long lastEventTime;
    public AutofillController autofillController;

    public HoverHostView(Context context) {
        super(context);
    }

    // Made on first use, for the nodes this view holds; none below API 26, which has no autofill.
    public AutofillController getAutofillController() {
        if (autofillController == null && Build.VERSION.SDK_INT >= 26) {
            autofillController = new AutofillController(this, new TypedHolder(getContext()), new NodeRegistry());
        }
        return autofillController;
    }

    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent simulated = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        simulated.setSource(event.getSource());
        // Hover actions (7, 9, 10) travel as generic motion; the rest as touch.
        if (forceHover || action == 7 || action == 9 || action == 10) {
            dispatchGenericMotionEvent(simulated);
        } else {
            dispatchTouchEvent(simulated);
        }
        simulated.recycle();
    }
}
