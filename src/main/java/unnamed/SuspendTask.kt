/*
 * Runs one of twenty-five suspend cases chosen by enumValue (0 to 24, with every other value taken
 * by the final branch), casting first, second and sometimes the receiver to the types that case
 * needs. Most cases return Unit; cases 3, 4 and 13 return a value from their work. The cases cover
 * a scroll request loop, flow and channel collection, delayed resets of boolean state, parsing of
 * fetched session settings, a fallback when a session refresh fails, bounded channel forwarding
 * and recomposer teardown. Both secondary constructors ignore the continuation and only rearrange
 * the arguments into (kind, first, second).
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import com.renvorio.capyplayer.R
import com.renvorio.capyplayer.nativeplayer.system.PlaybackBackgroundService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import androidx.datastore.preferences.core.edit
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend block that runs one of several tasks, picked by [enumValue].
 * [first] and [second] hold the values the task works on; some tasks also use the receiver.
 */
class SuspendTask(val enumValue: Int, val first: Any?, val second: Any?) : suspend (Any?) -> Any? {
    // Built as a launched block: (captured, continuation, kind) or (first, second, continuation, kind).
    constructor(second: Any?, continuation: Continuation<*>?, kind: Int) : this(kind, null, second)
    /**
     * The three-argument form leaves first null. Cases 4, 8 and 12 handle a null first, but cases
     * that cast first to a non-null type need this four-argument form.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) : this(kind, first, second)

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(receiver: Any?): Any? {
        // A cast throws ClassCastException when first, second or the receiver is not the type the
        // chosen case expects.
        when (enumValue) {
            0 -> {
                val loop = second as ScrollRequestLoop
                val scope = receiver as CoroutineScope
                try {
                    // isActive is checked only between requests, so a cancellation is seen after
                    // the current request has been handled, or when take or handleRequest throws
                    // it. Both pixel sizes are converted again through the density on each pass.
                    while (scope.coroutineContext.isActive) {
                        val request = loop.requests.take()
                        loop.handleRequest(
                            loop.scrollable as ScrollDriver,
                            request as ScrollRequest,
                            (loop.density as Scale).toPixels(6.0f),
                            (loop.density as Scale).toPixels(1.0f),
                        )
                    }
                } finally {
                    // Runs on every exit, whether from cancellation or from an exception, so
                    // runningLoop never points at a loop that has stopped.
                    loop.runningLoop = null
                }
            }
            // Records the entry as failed under the reason key "media_read_failed".
            1 -> {
                (first as MediaLibraryModel).markFailed(
                    second as MediaEntry,
                    "media_read_failed",
                )
            }
            // Scrolls at UserInput priority, with second as the scroll block run by the driver.
            2 -> {
                (first as ScrollDriverHolder).driver.scroll(
                    MutationPriority.UserInput,
                    second as suspend (Any?) -> Unit,
                )
            }
            3 -> {
                // Keeps a helper job running only while waiting for the next item
                val job: Job = (receiver as CoroutineScope).launch(block = LaunchTask(2, null))
                try {
                    // The finally block cancels the helper job whether take returns an item,
                    // throws, or is cancelled.
                    return (second as ItemQueue).take()
                } finally {
                    job.cancel()
                }
            }
            4 -> {
                // With no classifier the block in second is not run at all and the case returns
                // null.
                val classifier = first as TextClassifier?
                return if (classifier != null) {
                    (second as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    null
                }
            }
            5 -> {
                // Each event of the session's player re-syncs the service's foreground state.
                (first as NativePlaybackSession).listener.eventFlow.collect {
                    (second as PlaybackBackgroundService).syncForeground()
                }
            }
            6 -> {
                val target = second as OptionTarget
                // Polls until the engine reports the expected option value
                while ((first as PlayerEngine).options()[target.name] != target.expected) {
                    delay(200L)
                }
            }
            7 -> {
                val buffering = first as BooleanState
                // Both values are read once, before the delay. For example, if buffering is true
                // and the status is not FailedStatus, buffering becomes false one second later,
                // even if it changed during the wait.
                if (buffering.getValue() as Boolean && (second as BooleanState).getValue() !is FailedStatus) {
                    delay(1000L)
                    buffering.setValue(false)
                }
            }
            8 -> {
                // A null first does nothing. Otherwise second is set to false after 3.5 seconds,
                // unless the coroutine is cancelled during the delay.
                if (first != null) {
                    delay(3500L)
                    (second as BooleanState).setValue(false)
                }
            }
            // Each update from the engine's state store is cast to Int and passed on to the
            // listener.
            9 -> {
                (first as PlayerEngine).stateStore().updates.collect {
                    (second as CorePlayerListener).onPlaybackStateChanged(it as Int)
                }
            }
            10 -> {
                // Collects every app event with an EventCollector of kind 4, bound to the screen
                // and the host.
                AppEvents.stream.collect(EventCollector(first as EventScreen, second as EventHost, 4))
            }

            11 -> {
                val queue = second as MigrationStep
                while (true) {
                    // The loop stops when nothing is dirty or lastSettings is null. dirty is
                    // cleared before the write, so a change marked during the write causes another
                    // pass. For example, one change gives one write, then an exit on the next
                    // check.
                    val value = (if (queue.dirty) queue.lastSettings else null) ?: return Unit
                    queue.dirty = false
                    // A failing command is ignored so the queue keeps draining
                    runCatching { PlayerSettingsWriter(queue, value, 1).run() }
                    // Spaces the writes 50 ms apart while changes keep arriving.
                    delay(50L)
                }
            }

            // A null job skips the wait and the activity finishes at once. Otherwise it finishes
            // only after the job completes.
            12 -> {
                (first as Job?)?.join()
                (second as android.app.Activity).finish()
            }

            13 -> {
                // Returns whatever the image loader produces for the request.
                return (first as coil.ImageLoader).execute(
                    second as coil.request.ImageRequest,
                )
            }

            14 -> {
                // The receiver is the fetched settings payload, and the whole payload is logged
                // before parsing.
                val jsonObject: JSONObject = receiver as JSONObject

                Log.d("FirebaseSessions", "Fetched settings: $jsonObject")

                // Remote configs are taken when present; the cache duration falls back to the default
                var gaugeCollectionEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null

                if (jsonObject.has("app_quality")) {
                    val appQualityConfig =
                        jsonObject.get("app_quality") as JSONObject

                    // A JSONException stops reading the remaining keys, but values already read
                    // are kept and still stored below with the current wall-clock time.
                    try {
                        if (appQualityConfig.has("sessions_enabled")) {
                            gaugeCollectionEnabled =
                                appQualityConfig.get("sessions_enabled") as Boolean
                        }
                        if (appQualityConfig.has("sampling_rate")) {
                            samplingRate =
                                appQualityConfig.get("sampling_rate") as Double
                        }
                        if (appQualityConfig.has("session_timeout_seconds")) {
                            sessionTimeoutSeconds =
                                appQualityConfig.get("session_timeout_seconds") as Int
                        }
                        if (appQualityConfig.has("cache_duration")) {
                            cacheDuration =
                                appQualityConfig.get("cache_duration") as Int
                        }
                    } catch (ex: JSONException) {
                        Log.e(
                            "FirebaseSessions",
                            "Error parsing the configs remotely fetched: ",
                            ex
                        )
                    }
                }

                (second as RemoteSettingsFetcher).configStore.update(
                    SessionConfigs(
                        gaugeCollectionEnabled,
                        samplingRate,
                        sessionTimeoutSeconds,
                        cacheDuration ?: RemoteSettingsFetcher.defaultCacheDuration,
                        WallClock.now().millis,
                    )
                )
            }

            15 -> {
                val host = second as PlayerHost
                // Collects the host's control events with a collector of kind 5, bound to the host
                // and to the receiver scope.
                host.controls.events.collect(EventCollector(host, receiver as CoroutineScope, 5))
            }

            16 -> {
                val fling = first as FlingEvent
                // A reversed fling flips the velocity's sign. For example, with reversed set the
                // velocity is scaled by -1 before the driver flings.
                val factor = if (fling.reversed) -1.0f else 1.0f
                (second as ScrollNode).driver.fling(VelocityMath.scale(fling.velocity, factor), false)
            }

            17 -> {
                val lifecycle = first as SessionLifecycle
                val snapshot = second as SessionSnapshot
                try {
                    // Any exception from the store edit, not only I/O, leads to the local fallback
                    // below.
                    lifecycle.sessionStore.edit(SessionRefreshTask(lifecycle, null, 1))
                } catch (e: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
                    // Without stored data a new session is started locally
                    if (lifecycle.shouldStartNew(snapshot)) {
                        val sessionDetails2 = lifecycle.generator.generate(snapshot.details)
                        lifecycle.currentSession = snapshot.copy(sessionDetails2, null)
                        val publisher = lifecycle.publisher
                        CoroutineScope(publisher.backgroundContext).launch(
                            block = PublishSessionTask(publisher, sessionDetails2, null)
                        )
                        lifecycle.onSessionChanged(sessionDetails2.sessionId, SessionChangeSource.FALLBACK)
                    }
                }
            }

            18 -> {
                val forwarder = second as ChannelForwarder
                // check throws IllegalStateException unless at least one request is pending.
                check(((forwarder.pendingCount as Holder).value as AtomicInteger).get() > 0)
                // Forwards items until every pending request has been served
                while (true) {
                    (forwarder.scope as CoroutineScope).coroutineContext.ensureActive()
                    val collector = forwarder.collector as suspend (Any?) -> Any?
                    collector((forwarder.channel as ItemQueue).take())
                    // Each forwarded item lowers the count. For example, a count of 3 forwards
                    // exactly three items and then returns. ensureActive throws first if the
                    // forwarder's scope was cancelled.
                    if (((forwarder.pendingCount as Holder).value as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }

            // Passes every value the flow emits to the consumer, in order.
            19 -> (first as Flow<Any?>).collect { (second as StateConsumer).accept(it) }

            20 -> {
                val gesture = first as GestureModel
                gesture.inProgress.setValue(true)
                // inProgress stays true for the whole mutation. The reset below runs however
                // coroutineScope exits.
                try {
                    // coroutineScope returns only after the mutation and any children it starts
                    // have finished.
                    coroutineScope(
                        MutateWithTask(
                            MutationPriority.UserInput,
                            gesture.mutator,
                            second as GestureAction,
                            gesture.targetScope,
                            null,
                        )
                    )
                } finally {
                    gesture.inProgress.setValue(false)
                }
            }

            21 -> {
                val reusing = first as ItemStream
                val fraction = second as FractionTarget
                // Collects the stream's items with a FractionCollector of kind 3 that feeds the
                // fraction target.
                reusing.collectItems(
                    FractionCollector(fraction, 3),
                )
            }

            22 -> {
                ((first as AnimationHost).animator as FloatAnimator).animateTo(0.0f, second as MotionSpec)
            }

            23 -> {
                (first as Job).join()
                (second as Refresher).refresh()
            }

            24 -> {
                (second as SendChannel<Any?>).send(receiver)
            }

            else -> {
                val recomposer = first as RecomposerHandle
                val view = second as View
                try {
                    // Runs the recompose block in the recomposer's effect context until it
                    // finishes or throws.
                    withContext(recomposer.effectContext, RecomposeTask(2, null, 1))
                } finally {
                    // The tag is cleared only if it still points at this recomposer, so a
                    // composition context set meanwhile by someone else is kept.
                    if (CompositionTags.compositionContextOf(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
        }
        // Every case that does not return earlier yields Unit.
        return Unit
    }
}
