// Replaces Compose's key input handler, inlined under another name: hands a key event to the focused node's handler.
package unnamed;

import android.view.KeyEvent;

public final class KeyDispatcher {
    public final ActionFunction2 onKeyEvent;

    public KeyDispatcher(ActionFunction2 onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    public static Object dispatch(KeyDispatcher dispatcher, KeyEvent event) {
        return dispatcher.onKeyEvent.invoke(event);
    }
}
