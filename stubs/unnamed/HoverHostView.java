// Stand-in for Compose UI's AndroidComposeView: a view that replays its last motion event as a simulated one.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;

public class HoverHostView extends View {
    // Reflection looked up once for all host views: View.getAccessibilityViewId below API 29, and SystemProperties.getBoolean.
    public static Method accessibilityViewIdMethod;
    public static Class systemPropertiesClass;
    public static Method systemPropertiesGetBoolean;
    public MotionEvent lastMotionEvent;
    public long lastEventTime;

    public HoverHostView(Context context) {
        super(context);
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
