/*
 * Runs one playback start-up attempt and writes its outcome into playbackState. On a first attempt
 * that has a handoff, it replays the handoff's pending surface request, clears that request,
 * points the handoff's sink at requestSurface and awaits its loader. Otherwise it calls
 * ArtworkRequestHelper.fetch with playbackRef's payload, or with launchPayload when playbackRef is
 * empty. Cancellation propagates unchanged, while any other throwable is logged, appended to
 * PlaybackLogStore and published as FAILED.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

import android.util.Log

class PlaybackBootstrapTask(
    private val kernelHandoff: EventBuilder?,
    private val kernel: PlaybackController,
    private val retries: MutableIntState,
    private val playbackState: MutableState<PlaybackResult>,
    private val requestSurface: (String?, String?) -> Unit,
    private val dataBridge: PlayerDataBridge,
    private val launchPayload: PlayerLaunchPayload,
    private val startPaused: Boolean,
    private val playbackRef: MutableState<Any?>,
    private val onReady: Task?
) {
    suspend fun run(scope: CoroutineScope) {
        // Only the first attempt (no retries yet) takes the kernel handoff path; a retry fetches
        // through ArtworkRequestHelper.
        val tryStart = retries.intValue == 0
        val startValue: EventBuilder? = if (tryStart) kernelHandoff else null
        val mv = playbackState
        // With no handoff on the first attempt and the kernel already active, READY is published
        // at once, skipping both start paths and onReady. A first attempt with no handoff and an
        // inactive kernel falls through to fetch.
        if (startValue == null && retries.intValue == 0 && kernel.isActive()) {
            mv.value = PlaybackResult(PlaybackStatus.READY)
            return
        }
        var err: Throwable? = null
        try {
            if (startValue != null) {
                val pending = startValue.pendingCall as Pair2?
                if (pending != null) {
                    val first = pending.first
                    val second = pending.second
                    requestSurface.invoke(first as String?, second as String?)
                }
                // Clearing pendingCall after the replay means this pair is not read again from the
                // handoff.
                startValue.pendingCall = null
                startValue.sink = requestSurface
                startValue.loader.await()
            } else {
                var playback = playbackRef.value as PlayerLaunchPayload?
                if (playback == null) {
                    playback = launchPayload
                }
                ArtworkRequestHelper.fetch(
                    kernel,
                    dataBridge,
                    playback,
                    startPaused,
                    requestSurface
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled scope is not recorded as a bootstrap failure.
            throw e
        } catch (t: Throwable) {
            // Any other Throwable becomes a FAILED result instead of propagating.
            err = t
        }
        val finalErr = err
        val result = if (finalErr == null) {
            // onReady runs only on success, and it runs before READY is published.
            onReady?.invoke()
            PlaybackResult(PlaybackStatus.READY)
        } else {
            Log.e("PlaybackBootstrap", "Playback bootstrap failed", finalErr)
            // The log reason and the FAILED message fall back to the class's simple name in the
            // same order but end in different defaults.
            var reason = finalErr.message
            if (reason == null) reason =
                finalErr::class.simpleName ?: "unknown"
            PlaybackLogStore.INSTANCE.append("ERROR", "bootstrap", "playback bootstrap failed: $reason", finalErr)
            var msg = finalErr.message
            if (msg == null) msg =
                finalErr::class.simpleName ?: "Playback initialization failed"
            PlaybackResult(PlaybackStatus.FAILED, msg)
        }
        mv.value = result
    }
}
