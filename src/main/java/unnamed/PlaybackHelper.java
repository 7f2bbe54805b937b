package unnamed;

import androidx.compose.runtime.MutableState;

/** The player screen's helpers that its tasks call. */
public final class PlaybackHelper {
    private PlaybackHelper() {
    }

    public static boolean readBooleanValue(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    // Seeks to the given position, when there is one, and marks the controls as just used.
    public static void seekTo(BooleanState uiState, PlaybackController controller, ReadyTracker tracker, Long positionMs, boolean visible) {
        if (positionMs != null) {
            controller.seekTo(positionMs.longValue());
            tracker.markUpdated(visible);
        }
    }
}
