/*
 * Wraps another media3 LoadControl and passes every call to it unchanged except
 * shouldContinuePreloading. That method first reads how many bytes the delegate's allocator for
 * this player holds and refuses once this reaches config.maxBufferBytes. Only below that cap does
 * the delegate's own preloading rule decide.
 */
package unnamed

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator

/**
 * The media3 kernel's load control: the buffer control's rules, except that preloading the next
 * playlist item draws on the same byte budget as playback, so it stops once the shared allocator
 * holds config.maxBufferBytes.
 */
class BudgetedLoadControl(@JvmField val delegate: LoadControl, @JvmField val config: BufferConfig) : LoadControl {
    /**
     * Passing these calls straight through keeps the delegate's allocator in the state the
     * delegate expects, and that allocator's byte count is what the preload check reads.
     */
    override fun onPrepared(playerId: PlayerId) = delegate.onPrepared(playerId)

    override fun onTracksSelected(
        parameters: LoadControl.Parameters,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection?>,
    ) = delegate.onTracksSelected(parameters, trackGroups, trackSelections)

    override fun onStopped(playerId: PlayerId) = delegate.onStopped(playerId)

    override fun onReleased(playerId: PlayerId) = delegate.onReleased(playerId)

    override fun getAllocator(playerId: PlayerId): Allocator = delegate.getAllocator(playerId)

    override fun getBackBufferDurationUs(playerId: PlayerId): Long = delegate.getBackBufferDurationUs(playerId)

    override fun retainBackBufferFromKeyframe(playerId: PlayerId): Boolean = delegate.retainBackBufferFromKeyframe(playerId)

    /**
     * Loading for the playing item is left to the delegate alone, so the byte cap below limits
     * only preloading.
     */
    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean = delegate.shouldContinueLoading(parameters)

    override fun shouldStartPlayback(parameters: LoadControl.Parameters): Boolean = delegate.shouldStartPlayback(parameters)

    /**
     * With maxBufferBytes 50000000 and 50000000 bytes allocated, the first test fails and
     * preloading stops without asking the delegate; at 49999999 bytes the delegate decides.
     */
    override fun shouldContinuePreloading(
        playerId: PlayerId,
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        bufferedDurationUs: Long,
    ): Boolean =
        delegate.getAllocator(playerId).totalBytesAllocated < config.maxBufferBytes &&
            delegate.shouldContinuePreloading(playerId, timeline, mediaPeriodId, bufferedDurationUs)
}
