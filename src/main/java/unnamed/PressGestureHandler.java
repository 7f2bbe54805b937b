package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A settings row's press gestures: a tap runs onClick and a long press onLongClick, while enabled. */
public final class PressGestureHandler implements PointerInputEventHandler {
    public final Task onLongClick;
    public final Task onClick;
    public final boolean enabled;

    public PressGestureHandler(Task onLongClick, Task onClick, boolean enabled) {
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    /** Its taps reach it through the clickable view the composer makes of its node (press). */
    @Override
    public Object invoke(PointerScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public void press(boolean longPress) {
        if (!enabled) return;
        Task target = longPress && onLongClick != null ? onLongClick : onClick;
        target.invoke();
    }
}
