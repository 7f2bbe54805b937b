/*
 * Runs one preset change on a ControlFlags holder, chosen by the action code given at
 * construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class FlagSetter implements Thunk {
    public final int action;
    public final ControlFlags viewModel;

    public FlagSetter(ControlFlags viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override 
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ControlFlags controlFlags = this.viewModel;
        // Codes 0 to 2 show controls, settings or subtitles and 3 turns the overlay off; any other
        // code, negatives included, falls to default and turns gestures off.
        switch (i) {
            case 0: 
                controlFlags.controlsVisible.setValue(Boolean.TRUE);
                return unit;
            case 1: 
                controlFlags.settingsVisible.setValue(Boolean.TRUE);
                return unit;
            case 2: 
                controlFlags.subtitlesVisible.setValue(Boolean.TRUE);
                return unit;
            case 3: 
                controlFlags.overlayEnabled.setValue(Boolean.FALSE);
                return unit;
            default: 
                controlFlags.gesturesEnabled.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
