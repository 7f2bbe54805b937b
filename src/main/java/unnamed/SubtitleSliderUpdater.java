package unnamed;

import kotlin.Unit;

/**
 * A subtitle slider's value callback: mode 1 sets the border size, any other mode the shadow
 * offset, and the new state goes to callback.
 */
public final class SubtitleSliderUpdater implements ActionFunction2 {
    // Every field bit of SubtitleSettingsState.copy's mask: set bits keep the state's value.
    private static final int KEEP_ALL = 33554431;

    public final ActionFunction2 callback;
    public final SubtitleSettingsState state;
    public final int mode;

    public SubtitleSliderUpdater(ActionFunction2 callback, SubtitleSettingsState state, int mode) {
        this.callback = callback;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        double v = ((Number) value).floatValue();
        SubtitleSettingsState updated = this.mode == 1
                ? SubtitleSettingsState.copy(this.state, 0.0d, null, null, null, null, v, 0.0d, 0.0d, 0, 0, 0.0d, 0.0d, null, false, null, null, KEEP_ALL & ~32)
                : SubtitleSettingsState.copy(this.state, 0.0d, null, null, null, null, 0.0d, v, 0.0d, 0, 0, 0.0d, 0.0d, null, false, null, null, KEEP_ALL & ~256);
        this.callback.invoke(updated);
        return Unit.INSTANCE;
    }
}
