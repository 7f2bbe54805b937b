// Replaces Compose's mapped text-editing keys, inlined under another name: key ids of the platform key codes.
package unnamed;

import android.view.KeyEvent;

public final class KeyBindings {
    public static final long LEFT = Dimensions.toKeyId(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = Dimensions.toKeyId(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long UP = Dimensions.toKeyId(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = Dimensions.toKeyId(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long CENTER = Dimensions.toKeyId(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long LEFT_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long RIGHT_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long UP_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long DOWN_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long PAGE_UP = Dimensions.toKeyId(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_UP_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long PAGE_DOWN = Dimensions.toKeyId(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long PAGE_DOWN_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long MOVE_HOME = Dimensions.toKeyId(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_HOME_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long MOVE_END = Dimensions.toKeyId(KeyEvent.KEYCODE_MOVE_END);
    public static final long MOVE_END_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long INSERT = Dimensions.toKeyId(KeyEvent.KEYCODE_INSERT);
    public static final long INSERT_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long ENTER = Dimensions.toKeyId(KeyEvent.KEYCODE_ENTER);
    public static final long ENTER_NUMPAD = Dimensions.toKeyId(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long WORD_DELETE = Dimensions.toKeyId(KeyEvent.KEYCODE_DEL);
    public static final long FORWARD_DELETE = Dimensions.toKeyId(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long TAB = Dimensions.toKeyId(KeyEvent.KEYCODE_TAB);
    public static final long PASTE = Dimensions.toKeyId(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = Dimensions.toKeyId(KeyEvent.KEYCODE_CUT);
    public static final long COPY = Dimensions.toKeyId(KeyEvent.KEYCODE_COPY);
    public static final long COPY_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_C);
    public static final long PASTE_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_V);
    public static final long CUT_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_X);
    public static final long SELECT_ALL_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_A);
    public static final long REDO_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_Y);
    public static final long UNDO_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_Z);
    public static final long BACKSPACE_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_H);
    public static final long DESELECT_SHORTCUT = Dimensions.toKeyId(KeyEvent.KEYCODE_BACKSLASH);

    public static boolean matches(long keyId, long binding) {
        return keyId == binding;
    }
}
