package unnamed;

import kotlin.Unit;

/**
 * A subtitle slider's value callback: kind 1 sets the scale, any other kind the delay in seconds,
 * of the secondary subtitle when secondary is set and of the primary one otherwise. The new state
 * goes to onValueChange.
 */
public final class SliderValueChange implements ActionFunction2 {
    // Every field bit of SubtitleSettingsState.copy's mask: set bits keep the state's value.
    private static final int KEEP_ALL = 33554431;

    public final ActionFunction2 onValueChange;
    public final boolean secondary;
    public final SubtitleSettingsState state;
    public final int kind;

    public SliderValueChange(ActionFunction2 onValueChange, boolean secondary, SubtitleSettingsState state, int kind) {
        this.onValueChange = onValueChange;
        this.secondary = secondary;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        double v = ((Number) value).floatValue();
        SubtitleSettingsState s = this.state;
        SubtitleSettingsState updated;
        if (this.kind == 1) {
            updated = this.secondary
                    ? SubtitleSettingsState.copy(s, 0.0d, null, null, null, null, 0.0d, 0.0d, 0.0d, 0, 0, v, 0.0d, null, false, null, null, KEEP_ALL & ~8192)
                    : SubtitleSettingsState.copy(s, v, null, null, null, null, 0.0d, 0.0d, 0.0d, 0, 0, 0.0d, 0.0d, null, false, null, null, KEEP_ALL & ~1);
        } else {
            updated = this.secondary
                    ? SubtitleSettingsState.copy(s, 0.0d, null, null, null, null, 0.0d, 0.0d, 0.0d, 0, 0, 0.0d, v, null, false, null, null, KEEP_ALL & ~16384)
                    : SubtitleSettingsState.copy(s, 0.0d, null, null, null, null, 0.0d, 0.0d, v, 0, 0, 0.0d, 0.0d, null, false, null, null, KEEP_ALL & ~1024);
        }
        this.onValueChange.invoke(updated);
        return Unit.INSTANCE;
    }
}
