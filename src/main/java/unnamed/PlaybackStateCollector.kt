/*
 * One FlowCollector class whose emit takes one of six behaviors, selected by caseIndex. The three
 * untyped slots, input, scope and holder, are cast differently in each case, so a slot that does
 * not match its case fails with a ClassCastException. Case 0 stores a boolean test result, case 1
 * drops values until a predicate first fails, and case 2 tracks watch time and reports "started"
 * and "qualified". Case 3 folds player events into UI state, case 4 maps each value to a stat, and
 * the remaining case forwards the value through ContextSwitch.runUndispatched. The secondary
 * constructor builds the forwarding case, with caseIndex 5.
 */
package unnamed

import android.os.SystemClock
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class PlaybackStateCollector(
    @JvmField val input: Any?,
    @JvmField val scope: Any?,
    @JvmField val holder: Any?,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * For the forwarding case, input holds the context, scope holds threadContextOf(context), and
     * holder holds an EmitBlock wrapping the downstream collector.
     */
    constructor(collector: FlowCollector<Any?>, context: FlowContext) : this(
        context,
        BaseProcessor.threadContextOf(context),
        EmitBlock(collector, null, 24),
        5,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A false value sets the holder to false without calling canSeekAt; a true value
                // stores the result of canSeekAt for the current timeline and snapshot.
                value as Boolean
                val uiSnapshotPair = scope as PlayerUiSnapshotPair
                input as MutableValueHolder<Boolean>
                input.value = if (value) {
                    val canSeekAt = (holder as StateSource<*>).value as SuspendFunction2
                    canSeekAt.invoke(uiSnapshotPair.timeline(), uiSnapshotPair.snapshot.value) as Boolean
                } else {
                    false
                }
            }
            1 -> {
                val collector = scope as FlowCollector<Any?>
                input as FlagHolder
                // Once the flag is set, every later value is passed on without calling the
                // predicate. Until then, a value is dropped while the predicate returns true. The
                // first value that gets false sets the flag and is emitted.
                if (input.value) {
                    collector.emit(value)
                } else {
                    holder as SuspendFunction2
                    val hasValue = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        holder.invoke(value, cont)
                    } as Boolean
                    if (!hasValue) {
                        input.value = true
                        collector.emit(value)
                    }
                }
            }
            2 -> {
                value as PlaybackSnapshot
                // Snapshots are ignored entirely while the provider returns false, so the
                // tracker's anchor and last snapshot do not advance.
                if ((input as ValueProvider).get() as Boolean) {
                    val qualificationTracker = scope as PlaybackTracker
                    val saver = qualificationTracker.kernelType
                    val clock = (holder as StateSource<*>).value as ActionFunction2
                    val speed = value.speed
                    val confirmed = value.confirmed
                    val realtimeMs = SystemClock.elapsedRealtime()
                    val previousCandidate = qualificationTracker.candidateId
                    val candidate = value.candidateId
                    val sameCandidate = previousCandidate == candidate
                    // With the MDK kernel, confirmed is not required for a state to count as
                    // trusted, and a loss of confirmation never restarts the session.
                    val mdk = KernelType.MDK
                    // A new candidate, or an unconfirmed one after a confirmed one, starts a new session.
                    if (!sameCandidate || (saver != mdk && qualificationTracker.confirmedSeen && !confirmed)) {
                        qualificationTracker.candidateId = candidate
                        val uuid = UUID.randomUUID().toString()
                        qualificationTracker.sessionId = uuid
                        qualificationTracker.lastSnapshot = null
                        qualificationTracker.watchedMs = 0L
                        qualificationTracker.started = false
                        qualificationTracker.qualified = false
                        qualificationTracker.confirmedSeen = false
                    }
                    val snapshot = qualificationTracker.lastSnapshot
                    // The anchor is not moved while trusted playback holds still at the same
                    // speed, so deltaWall can span several snapshots.
                    val deltaWall = realtimeMs - qualificationTracker.anchorRealtimeMs
                    val deltaPosition = if (snapshot == null) 0L else value.positionMs - snapshot.positionMs
                    val referenceSpeed = Math.max(speed, snapshot?.speed ?: speed)
                    val trustNormal = value.playing && !value.paused && value.foreground && !value.seeking &&
                        !value.buffering && (saver == mdk || confirmed)
                    val trustPrevious =
                        snapshot != null && snapshot.playing && !snapshot.paused && snapshot.foreground &&
                            !snapshot.seeking && !snapshot.buffering && (saver == mdk || snapshot.confirmed)
                    // Position must have moved forward no faster than wall time allows at the current speed.
                    var advancing =
                        trustNormal && trustPrevious && deltaWall >= 1L && deltaWall < 5001L && deltaPosition > 0L && Math.abs(
                            referenceSpeed
                        ) <= Double.MAX_VALUE && referenceSpeed > 0.0 && deltaPosition.toDouble() <= deltaWall.toDouble() * referenceSpeed + 250.0
                    // Starting needs a trusted current state and either confirmation or proven
                    // advance; "started" is reported once per session.
                    if (!qualificationTracker.started && trustNormal && (confirmed || advancing)) {
                        qualificationTracker.started = true
                        qualificationTracker.report("started", value, clock)
                    }
                    if (qualificationTracker.started && advancing) {
                        // Credit is limited by both clocks; in the worked case it is min(1000,
                        // 1100/1.0) = 1000 ms.
                        qualificationTracker.watchedMs += minOf(deltaWall.toDouble(), deltaPosition / referenceSpeed).toLong()
                    }
                    // 60000 ms of credited watch time qualifies the session, and "qualified" is
                    // reported once per session.
                    if (qualificationTracker.started && !qualificationTracker.qualified && qualificationTracker.watchedMs >= 60000L) {
                        qualificationTracker.qualified = true
                        qualificationTracker.report("qualified", value, clock)
                    }
                    qualificationTracker.confirmedSeen = qualificationTracker.confirmedSeen || confirmed
                    // The anchor moves to now whenever the interval cannot be reused: a first
                    // snapshot, moved position, untrusted state on either side, or a speed change.
                    if (snapshot == null || deltaPosition != 0L || !trustNormal || !trustPrevious || speed != snapshot.speed) {
                        qualificationTracker.anchorRealtimeMs = realtimeMs
                    }
                    qualificationTracker.lastSnapshot = value
                }
            }
            3 -> {
                value as PlayerEvent
                val uiState = scope as StateCell<PlayerUiSnapshot>
                when (value) {
                    is PositionChangedEvent -> {
                        (input as PlayerScreenState).position.value =
                            PlayerPosition(value.positionMs, value.bufferedMs, value.bufferedRanges)
                    }
                    is PlaybackError -> {
                        // Each branch replaces the whole state with a copy rather than mutating
                        // it, so observers of the cell see a new value.
                        uiState.value = uiState.value.copy(error = value.isError)
                    }
                    is DurationChanged -> {
                        uiState.value = uiState.value.copy(durationKnown = value.known)
                    }
                    is SeekTargetChanged -> {
                        uiState.value = uiState.value.copy(seekTargetMs = value.positionMs)
                    }
                    is ControlsVisibilityChanged -> {
                        val current = uiState.value
                        // Showing the controls always hides settings; hiding the controls leaves
                        // settings as they were.
                        val visible = value.visible
                        uiState.value = current.copy(
                            controlsVisible = visible,
                            settingsVisible = if (visible) false else uiState.value.settingsVisible,
                        )
                    }
                    SettingsOpened -> {
                        uiState.value = uiState.value.copy(controlsVisible = false, settingsVisible = true)
                    }
                    is DialogShown -> {
                        uiState.value = uiState.value.copy(
                            dialogVisible = true,
                            dialogMessage = value.message,
                            dialogTitle = value.title,
                        )
                    }
                    is TrackSelected -> {
                        uiState.value = uiState.value.copy(selectedTrack = value.track)
                    }
                    is MessageShown -> {
                        uiState.value = uiState.value.copy(
                            message = value.message,
                            messageCounter = uiState.value.messageCounter + 1L,
                        )
                    }
                    is PanelChanged -> {
                        (holder as StateCell<Any?>).value = value.panel
                    }
                    is TimerChanged -> {
                        uiState.value = uiState.value.copy(timerActive = value.active, timerMs = value.durationMs)
                    }
                    is BufferingEvent, is CompletionEvent, is SeekCompleted -> Unit
                }
            }
            4 -> {
                val collector = input as FlowCollector<Any?>
                // The stat read with the given key is resolved against the request's fallback, and
                // the result may be null, which is emitted as is.
                val stat = PlayerStats.resolve(
                    (value as StatsSource).read(scope as StatKey),
                    (holder as StatRequest).fallback,
                ) as Double?
                collector.emit(stat)
            }
            else -> {
                // The forwarding case uses the context, thread context and EmitBlock from the
                // secondary constructor.
                ContextSwitch.runUndispatched(input as FlowContext, value, scope, holder as EmitBlock)
            }
        }
    }
}
