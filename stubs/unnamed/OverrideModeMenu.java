// Stands in for the subtitle settings panel's override-mode menu (its composable is not in the tree): holds what the menu is composed from and composes nothing.
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;

public final class OverrideModeMenu implements SuspendFunction2 {
    public final Map modeNames;
    public final AssOverrideMode overrideMode;
    public final ActionFunction2 onOverrideModeChange;
    public final boolean editingSecondary;
    public final SubtitleSettingsState subtitleSettingsState;
    public final MutableState menuExpanded;

    public OverrideModeMenu(Map modeNames, AssOverrideMode overrideMode, ActionFunction2 onOverrideModeChange, boolean editingSecondary,
            SubtitleSettingsState subtitleSettingsState, MutableState menuExpanded) {
        this.modeNames = modeNames;
        this.overrideMode = overrideMode;
        this.onOverrideModeChange = onOverrideModeChange;
        this.editingSecondary = editingSecondary;
        this.subtitleSettingsState = subtitleSettingsState;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
