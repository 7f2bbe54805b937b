// Replaces Compose's key-event helpers, inlined under another name.
package unnamed;

import android.view.KeyEvent;

public final class KeyUtils {
    public static final KeyMap keyMap = new KeyMap();

    /** The event type as Compose numbers it: 2 key down, 1 key up, 0 unknown. */
    public static int classify(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
