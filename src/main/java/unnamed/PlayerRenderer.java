/*
 * Renderer contract built on media3's PlayerMessage.Target, covering enabling and replacing a
 * stream, rendering at a position, seeking, lifecycle transitions and message handling; a few
 * methods carry defaults so implementations may leave them out.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.SampleStream;

/** @noinspection ALL*/
public interface PlayerRenderer extends androidx.media3.exoplayer.PlayerMessage.Target {

    default boolean shouldSkip(long positionUs) {
        return false;
    }

    default long getDesiredBufferUs(long positionUs, long elapsedRealtimeUs) {
        // Returns 1000000 when getState is 1 and the renderer is ready or stopped, else 10000; the
        // positions passed in are not used.
        if (this.getState() == 1 && (this.isCurrentlyReady() || this.isStopped())) {
            return 1000000L;
        }
        return 10000L;
    }

    default void onTimeUpdate() {
    }

    default void release() {
    }

    default void setVolume(float volume, float targetVolume) {
    }

    SampleStream getStream();

    void flush();

    long getPositionUs();

    boolean hasReadStreamToEnd();

    TimedTrack getPeriodInfo();

    boolean isCurrentlyReady();

    boolean isStopped();

    void render(long positionUs, long elapsedRealtimeUs);

    void disable();

    int getState();

    int getTrackType();

    void setCallback(Timeline timeline);

    String getName();

    boolean needsReset();

    /**
     * Takes the stream together with its formats, start position and offset in one call;
     * replaceStream swaps these without a new configuration.
     */
    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId);

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId);

    void maybeThrowError();

    void seekTo(long positionUs, boolean reset);

    void reset();

    void start();

    void stop();

    MediaClock getMediaClock();

    void handleMessage(int messageType, PlayerMessage message);
}
