/*
 * Turns one edited danmaku setting into a new settings value and passes it to the listener. Each
 * instance is bound to one row by kind, and each invoke builds the copy from the settings captured
 * when the row was made, not from any later edit. The listener's result is returned unchanged.
 */
package unnamed;

/**
 * A danmaku settings row's change handler: hands on a copy of the settings with the one field that
 * kind names set to the new value.
 */
public final class DanmakuSettingChange implements ActionFunction2 {
    /**
     * Receives the changed copy; whatever it returns becomes the result of invoke.
     */
    public final ActionFunction2 listener;
    /**
     * The base of every copy: two edits through the same instance both start from this value.
     */
    public final DanmakuSettings settings;
    /**
     * Picks the field to replace: kinds 0 to 12 each have a case, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;

    public DanmakuSettingChange(ActionFunction2 listener, DanmakuSettings settings, int kind) {
        this.listener = listener;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The casts below need value to be a Number for the numeric kinds and a Boolean for kinds
        // 1, 9, 12 and the default; any other type throws ClassCastException.
        DanmakuSettings s = settings;
        DanmakuSettings changed;
        switch (kind) {
            case 0:
                // The last argument has all fifteen low bits set except the one at the position of
                // the argument carrying value. Here that is the fourth argument: 32767 minus 8
                // gives 32759, with bit 3 cleared.
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, ((Number) value).floatValue(), 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32759);
                break;
            case 1:
                // Value is the fourteenth argument, so bit 13 is cleared: 32767 minus 8192 gives
                // 24575.
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, (Boolean) value, false, 24575);
                break;
            case 2:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, ((Number) value).floatValue(), 0.0f, false, 0.0f, false, false, false, 32511);
                break;
            case 3:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, ((Number) value).intValue(), 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32735);
                break;
            case 4:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, ((Number) value).floatValue(), false, 0.0f, false, false, false, 32255);
                break;
            case 5:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, ((Number) value).intValue(), 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32703);
                break;
            case 6:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, ((Number) value).intValue(), 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32751);
                break;
            case 7:
                changed = DanmakuSettings.copy(s, false, ((Number) value).floatValue(), 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32765);
                break;
            case 8:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, ((Number) value).floatValue(), 0.0f, 0.0f, false, 0.0f, false, false, false, 32639);
                break;
            case 9:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, (Boolean) value, 0.0f, false, false, false, 31743);
                break;
            case 10:
                changed = DanmakuSettings.copy(s, false, 0.0f, ((Number) value).floatValue(), 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32763);
                break;
            case 11:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, ((Number) value).floatValue(), false, false, false, 30719);
                break;
            case 12:
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, (Boolean) value, 16383);
                break;
            default:
                // Value is the thirteenth argument: 32767 minus 4096 gives 28671, with bit 12
                // cleared.
                changed = DanmakuSettings.copy(s, false, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, (Boolean) value, false, false, 28671);
                break;
        }
        // The copy is handed on at once; this instance keeps no record of it.
        return listener.invoke(changed);
    }
}
