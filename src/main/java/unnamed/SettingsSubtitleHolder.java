/*
 * Captures every argument of showSubtitleSettings from its last composition. On invoke it calls
 * showSubtitleSettings again with the same values in the same order, the caller's composer, and
 * the stored flags with the lowest bit set.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restarts SettingsComposablesKt.showSubtitleSettings with the arguments of its last composition.
 */
public final class SettingsSubtitleHolder implements SuspendFunction2 {
    public final boolean visible;
    public final SubtitleSettingsState subtitleSettingsState;
    public final SubtitleTrackSupport subtitleTrackInfo;
    /**
     * These three booleans sit between the track support and the callbacks in the call, and are
     * passed unchanged.
     */
    public final boolean secondaryEnabled;
    public final boolean primaryOverrideEnabled;
    public final boolean secondaryOverrideEnabled;
    /**
     * Two one-argument callbacks and five tasks follow. Their order here is the order in which
     * showSubtitleSettings receives them, so swapping two in the constructor call would wire the
     * wrong handler.
     */
    public final ActionFunction2 onOverrideModeChange;
    public final ActionFunction2 onValueChange;
    public final Task onOpen;
    public final Task onPrimaryClick;
    public final Task onSecondaryClick;
    public final Task onExtraClick;
    public final Task onDismiss;
    public final int flags;

    public SettingsSubtitleHolder(boolean visible, SubtitleSettingsState subtitleSettingsState, SubtitleTrackSupport subtitleTrackInfo, boolean secondaryEnabled, boolean primaryOverrideEnabled, boolean secondaryOverrideEnabled, ActionFunction2 onOverrideModeChange, ActionFunction2 onValueChange, Task onOpen, Task onPrimaryClick, Task onSecondaryClick, Task onExtraClick, Task onDismiss, int flags) {
        this.visible = visible;
        this.subtitleSettingsState = subtitleSettingsState;
        this.subtitleTrackInfo = subtitleTrackInfo;
        this.secondaryEnabled = secondaryEnabled;
        this.primaryOverrideEnabled = primaryOverrideEnabled;
        this.secondaryOverrideEnabled = secondaryOverrideEnabled;
        this.onOverrideModeChange = onOverrideModeChange;
        this.onValueChange = onValueChange;
        this.onOpen = onOpen;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onExtraClick = onExtraClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument of invoke is ignored; flags | 1 goes through
        // CertUtil.updateChangedFlags, so a stored 0 becomes 1 before that call.
        SettingsComposablesKt.showSubtitleSettings(visible, subtitleSettingsState, subtitleTrackInfo, secondaryEnabled, primaryOverrideEnabled, secondaryOverrideEnabled, onOverrideModeChange, onValueChange, onOpen, onPrimaryClick, onSecondaryClick, onExtraClick, onDismiss, (Composer) composer, CertUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
