// Stands in for the subtitle settings panel's content (its composable is not in the tree): holds what the content is composed from and composes nothing.
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;

/**
 * Keeps the panel's flags, strings, states, subtitle settings, offset, scale, override mode, mode
 * names and callbacks, each as passed to the constructor and never changed.
 */
public final class SubtitlePanelContent implements ContentRenderer {
    public final boolean secondaryAvailable;
    public final StringResources strings;
    public final Task onOpen;
    public final MutableState secondarySelected;
    public final MutableState detailsExpanded;
    public final MutableState menuExpanded;
    public final PlaybackProgress0 listState;
    public final SubtitleTrackSupport trackSupport;
    public final boolean editingSecondary;
    public final SubtitleSettingsState settings;
    public final ActionFunction2 onValueChange;
    public final double offset;
    public final double scale;
    public final boolean overrideAvailable;
    public final Map modeNames;
    public final AssOverrideMode overrideMode;
    public final ActionFunction2 onOverrideModeChange;
    public final Task onPrimaryClick;
    public final Task onSecondaryClick;
    public final Task onExtraClick;
    public final MutableState anchorBounds;

    public SubtitlePanelContent(boolean secondaryAvailable, StringResources strings, Task onOpen, MutableState secondarySelected,
            MutableState detailsExpanded, MutableState menuExpanded, PlaybackProgress0 listState, SubtitleTrackSupport trackSupport,
            boolean editingSecondary, SubtitleSettingsState settings, ActionFunction2 onValueChange, double offset,
            double scale, boolean overrideAvailable, Map modeNames, AssOverrideMode overrideMode,
            ActionFunction2 onOverrideModeChange, Task onPrimaryClick, Task onSecondaryClick, Task onExtraClick,
            MutableState anchorBounds) {
        this.secondaryAvailable = secondaryAvailable;
        this.strings = strings;
        this.onOpen = onOpen;
        this.secondarySelected = secondarySelected;
        this.detailsExpanded = detailsExpanded;
        this.menuExpanded = menuExpanded;
        this.listState = listState;
        this.trackSupport = trackSupport;
        this.editingSecondary = editingSecondary;
        this.settings = settings;
        this.onValueChange = onValueChange;
        this.offset = offset;
        this.scale = scale;
        this.overrideAvailable = overrideAvailable;
        this.modeNames = modeNames;
        this.overrideMode = overrideMode;
        this.onOverrideModeChange = onOverrideModeChange;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onExtraClick = onExtraClick;
        this.anchorBounds = anchorBounds;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Ignores scope, composer and changed and emits nothing, so no captured callback or state
        // is used from here.
        return Unit.INSTANCE;
    }
}
