// Stand-in for media3's ExoPlayerImpl internals, inlined under another name; the app plays through the library's ExoPlayer.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ExoPlayerHost {
    public AudioRendererEventListener audioDebugListener;
    public AnalyticsDispatcher analyticsDispatcher;
    public Format currentChunk;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlayerInfoState playbackState;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List sourceEntries = new ArrayList();
    public final Timeline.Period period = new Timeline.Period();

    public abstract int getCurrentWindowIndex();

    public abstract void updatePlaybackState(PlayerInfoState state, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem);
}
