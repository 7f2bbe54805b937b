/*
 * Holds the player screen's UI flags as observable states. expanded is the caller's own state
 * object, while every other flag is a BooleanState created here that starts false. Only
 * menuVisible has a setter in this class; the rest are read and written through their public
 * fields.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** The player screen's UI flags; expanded is whether the open menu shows its items. */
public final class ControlFlags {
    /**
     * Comes in through the constructor, unlike every other flag, so the caller chooses its state
     * object and its first value.
     */
    public final MutableState expanded;
    // The overlay's flags that the end of playback clears together (MpvSetupTask kind 5).
    public final BooleanState playerReady = new BooleanState(Boolean.FALSE);
    public final BooleanState initialBufferFilled = new BooleanState(Boolean.FALSE);
    public final BooleanState firstBufferReady = new BooleanState(Boolean.FALSE);
    public final BooleanState pendingUserPause = new BooleanState(Boolean.FALSE);
    public final BooleanState seekbarVisible = new BooleanState(Boolean.FALSE);
    public final BooleanState seekbarStopTrackingTouch = new BooleanState(Boolean.FALSE);
    public final BooleanState subtitliesLoadedOnce = new BooleanState(Boolean.FALSE);
    public final BooleanState subtitlesApplied = new BooleanState(Boolean.FALSE);
    public final BooleanState episodeButton = new BooleanState(Boolean.FALSE);
    public final BooleanState starButton = new BooleanState(Boolean.FALSE);
    public final BooleanState singleForwardButton = new BooleanState(Boolean.FALSE);
    public final BooleanState playButton = new BooleanState(Boolean.FALSE);
    public final BooleanState userControlsVisible = new BooleanState(Boolean.FALSE);
    public final BooleanState progressBar = new BooleanState(Boolean.FALSE);
    public final BooleanState subtitlesListView = new BooleanState(Boolean.FALSE);
    public final BooleanState selectedGroupName = new BooleanState(Boolean.FALSE);
    public final BooleanState selectedSubtitlesTrack = new BooleanState(Boolean.FALSE);
    public final BooleanState menuVisible = new BooleanState(Boolean.FALSE);

    public ControlFlags(MutableState expanded) {
        this.expanded = expanded;
    }

    /**
     * Wraps menuVisible.setValue and passes visible through unchanged: true sets the flag and
     * false clears it.
     */
    public final void setMenuVisible(boolean visible) {
        menuVisible.setValue(visible);
    }
}
