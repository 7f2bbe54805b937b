// Replaces media3's MediaMetricsListener internals, inlined under another name: the platform playback session its events are reported to.
package unnamed;

import android.media.metrics.PlaybackSession;

public final class MetricsRecorder {
    public final PlaybackSession metricsManager;

    public MetricsRecorder(PlaybackSession metricsManager) {
        this.metricsManager = metricsManager;
    }
}
