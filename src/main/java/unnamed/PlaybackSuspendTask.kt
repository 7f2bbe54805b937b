/*
 * Runs twenty-two separate suspend blocks for the player through one SuspendLambda class.
 * caseIndex picks the block, and label records where a suspended block picks up again. A block is
 * first built with its captured values in savedFirst, savedSecond and savedThird. Then create or
 * invoke copies it through copyFor, which puts the coroutine receiver into savedFirst for blocks
 * that take one, and invokeSuspend runs the copy. At each suspension point the block sets label
 * and keeps its live locals in the saved fields. It then starts the awaited call with this
 * instance as completion, so the next invokeSuspend jumps past the finished steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import dev.jdtech.mpv.MPVLib
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Several suspend blocks merged into one class: [caseIndex] selects the block and
 * [label] the point at which it resumes.
 */
internal class PlaybackSuspendTask : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the selected block. 0 means not yet started, and every branch throws
     * IllegalStateException on a label value it never sets.
     */
    var label = 0
    /**
     * Chooses the branch in both copyFor and invokeSuspend. Values 0 to 20 have their own branch,
     * and any other value falls into the else branch, which copyFor always rebuilds with 21.
     */
    val caseIndex: Int
    /**
     * Holds the receiver passed to create for blocks that take one. Across suspensions it is
     * reused to keep a live local, such as a scope, a producer, a Mutex, a Bitmap or a pending
     * Throwable.
     */
    var savedFirst: Any? = null
    /**
     * Either a captured value or a local kept across a suspension, such as a DisposableHandle, a
     * Mutex or a failure to rethrow.
     */
    var savedSecond: Any? = null
    /**
     * Captured once in the constructor and never reassigned, so every copy and every resumption
     * reads the same value.
     */
    val savedThird: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        // super(2, completion) sets the arity to two, matching the receiver-plus-continuation
        // shape of Function2.invoke below.
        this.caseIndex = caseIndex
        savedFirst = first
        savedSecond = second
        savedThird = third
    }

    /**
     * For blocks that capture two values; savedFirst stays null until copyFor stores the receiver
     * in it.
     */
    constructor(
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        savedSecond = second
        savedThird = third
    }

    /**
     * For blocks that capture a single value in savedThird.
     */
    constructor(
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        savedThird = third
    }

    /**
     * p1 is the receiver and p2 the caller's continuation. A fresh copy runs instead of this
     * instance, so this instance keeps label 0 and can be invoked again. The copy starts with a
     * success Unit result, which no branch reads at label 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (copyFor(p1, p2 as Continuation<Any?>) as PlaybackSuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * Builds the runnable copy without starting it; the caller later drives it through resumeWith.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        copyFor(value, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Returns a new instance with the same caseIndex and captures but label 0. Cases 6, 8, 9, 14,
     * 15 and 18 ignore value and carry savedFirst over as a third capture. Cases 17 and 20 take no
     * receiver at all. The casts check each capture's type at copy time, so a mismatched capture
     * throws ClassCastException here rather than inside invokeSuspend.
     */
    private fun copyFor(value: Any?, completion: Continuation<Any?>?): Continuation<*> {
        when (caseIndex) {
            0 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as MpvPlayerCore,
                    savedThird as ImageHolder,
                    completion,
                    0
                )
                // The receiver becomes the scope that case 0 reads from savedFirst.
                task.savedFirst = value
                return task
            }
            1 -> {
                val task = PlaybackSuspendTask(
                    savedThird as File,
                    completion,
                    1
                )
                task.savedFirst = value
                return task
            }
            2 -> {
                val task = PlaybackSuspendTask(
                    savedThird as NativePlaybackSession,
                    completion,
                    2
                )
                task.savedFirst = value
                return task
            }
            3 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as PlayerDataBridge,
                    savedThird as Map<*, *>,
                    completion,
                    3
                )
                task.savedFirst = value
                return task
            }
            4 -> {
                val task = PlaybackSuspendTask(
                    savedThird as ValueLoader,
                    completion,
                    4
                )
                task.savedFirst = value
                return task
            }
            5 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as PlayerDanmakuController,
                    savedThird as DanmakuSettings,
                    completion,
                    5
                )
                task.savedFirst = value
                return task
            }
            // No receiver is kept: the source list travels in savedFirst alongside the settings
            // and the load state.
            6 -> return PlaybackSuspendTask(
                savedFirst as List<*>,
                savedSecond as DanmakuSettings,
                savedThird as MutableState<Any?>,
                completion,
                6
            )
            7 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as PlaybackStateTracker,
                    savedThird as PlaybackController,
                    completion,
                    7
                )
                task.savedFirst = value
                return task
            }
            // The LifecycleOwner is a capture here, so the receiver scope from repeatOnLifecycle's
            // caller is unused.
            8 -> return PlaybackSuspendTask(
                savedFirst as LifecycleOwner,
                savedSecond as PlaybackStateTracker,
                savedThird as PlaybackController,
                completion,
                8
            )
            9 -> return PlaybackSuspendTask(
                savedFirst as Context,
                savedSecond as Uri,
                savedThird as MigrationStep,
                completion,
                9
            )
            // savedThird is passed through without a cast, so any request value, including null,
            // reaches runner.e unchanged.
            10 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as h05,
                    savedThird,
                    completion,
                    10
                )
                task.savedFirst = value
                return task
            }
            11 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as dg1,
                    savedThird as ScrollOwner,
                    completion,
                    11
                )
                task.savedFirst = value
                return task
            }
            12 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as ScrollOwner,
                    savedThird as Function2<*, *, *>,
                    completion,
                    12
                )
                task.savedFirst = value
                return task
            }
            13 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as State<*>,
                    savedThird as FlowCollector<*>,
                    completion,
                    13
                )
                task.savedFirst = value
                return task
            }
            14 -> return PlaybackSuspendTask(
                savedFirst as yw1,
                savedSecond as ResultCallback,
                savedThird as Map<*, *>,
                completion,
                14
            )
            15 -> return PlaybackSuspendTask(
                savedFirst as ListReporter,
                savedSecond as List<*>,
                savedThird as String,
                completion,
                15
            )
            16 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as CoroutineContext,
                    savedThird as Flow<*>,
                    completion,
                    16
                )
                task.savedFirst = value
                return task
            }
            17 -> return PlaybackSuspendTask(
                savedThird as FrameSnapshotWorker,
                completion,
                17
            )
            // savedSecond is left uncast and is handed to the lambda as its first argument.
            18 -> return PlaybackSuspendTask(
                savedFirst as Function3<*, *, *, *>,
                savedSecond,
                savedThird as kq4,
                completion,
                18
            )
            19 -> {
                val task = PlaybackSuspendTask(
                    savedSecond as Job,
                    savedThird as Function2<*, *, *>,
                    completion,
                    19
                )
                task.savedFirst = value
                return task
            }
            // The block takes no receiver; its action later runs with the captured owner as
            // receiver.
            20 -> return PlaybackSuspendTask(
                savedSecond as v56,
                savedThird as Function2<*, *, *>,
                completion,
                20
            )
            else -> {
                // Any caseIndex without its own branch lands here, and the copy is given 21, so
                // invokeSuspend routes it to the same else branch.
                val task = PlaybackSuspendTask(
                    savedSecond as sr5,
                    savedThird as Activity,
                    completion,
                    21
                )
                task.savedFirst = value
                return task
            }
        }
    }

    /**
     * Dispatches on caseIndex, then on label. Each branch returns either COROUTINE_SUSPENDED,
     * after which the awaited call resumes this instance, or the block's final value.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // The value the block resumes with; a failure is rethrown where the block reads it.
        val result: Any? = resumed.getOrNull()
        when (caseIndex) {
            // Shuts down an MpvPlayerCore. It waits for healthLogJob, then statsJob, and clears
            // both fields. It then destroys the MPVLib instance held in the ImageHolder and
            // returns the runCatching Result, or null when no player is held.
            0 -> {
                val controller = savedSecond as MpvPlayerCore
                // Restored from savedFirst on every entry, which is why each wait stores the scope
                // back before suspending.
                val scope = savedFirst as CoroutineScope
                val resumedFrom = label
                if (resumedFrom != 0 && resumedFrom != 1 && resumedFrom != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The health-log job is awaited before the stats job. Each wait sets the label
                // first, so a resumption skips the waits already done.
                if (resumedFrom == 0) {
                    val job = controller.healthLogJob
                    if (job != null) {
                        savedFirst = scope
                        label = 1
                        if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // Reached at label 0 after the first wait or when there is no health job, and at
                // label 1 after resuming. Only label 2 skips the clearing and the stats wait.
                if (resumedFrom != 2) {
                    controller.healthLogJob = null
                    val job = controller.statsJob
                    if (job != null) {
                        savedFirst = scope
                        label = 2
                        if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                controller.statsJob = null
                // A null holder value skips destroy, so outcome stays null and the block returns
                // null.
                val player = (savedThird as ImageHolder).value as MPVLib?
                var outcome: Any? = null
                if (player != null) {
                    // runCatching keeps a failure of destroy as a Result value instead of throwing
                    // it out of the block.
                    outcome = runCatching { player.destroy() }
                }
                return outcome
            }
            // Feeds a producer with change signals for one file. It attaches a callback to a
            // per-directory FileChangeWatcher and sends one initial Unit. It then waits until the
            // channel closes, and the registration handle removes the callback.
            1 -> {
                val producer: ProducerScope<Unit>
                val registration: DisposableHandle
                when (label) {
                    0 -> {
                        producer = savedFirst as ProducerScope<Unit>
                        val file = savedThird as File
                        // Tells the flow of a change to this file only, not to its siblings.
                        val callback: (String?) -> Unit = { name -> if (name == file.name) producer.trySend(Unit) }
                        // Watchers are keyed by the canonical path of the parent directory. Two
                        // files in the same directory, even reached through different relative
                        // paths, therefore share one watcher.
                        val path = file.parentFile.canonicalFile.path
                        // The shared map and the listener list are changed here only while
                        // FileChangeWatcher.lock is held, so finding or creating a watcher and
                        // adding the callback happen as one step.
                        synchronized(FileChangeWatcher.lock) {
                            val watchers = FileChangeWatcher.watchers
                            var existing = watchers[path]
                            if (existing == null) {
                                existing = FileChangeWatcher(path)
                                watchers[path] = existing
                            }
                            val watcher = existing
                            // trySend never suspends, so the callback returns at once. A signal
                            // that finds the channel full or closed is dropped rather than waited
                            // on.
                            watcher.listeners.add(callback)
                            // Watching starts only with the first listener. A second file in the
                            // same directory just joins the watcher that is already running.
                            if (watcher.listeners.size == 1) {
                                watcher.startWatching()
                            }
                        }
                        // Removal goes through FileChangeWatcher.remove with the same path and
                        // callback instance, so the exact listener added above is the one taken
                        // out.
                        registration = DisposableHandle { FileChangeWatcher.remove(path, callback) }
                        savedFirst = producer
                        savedSecond = registration
                        label = 1
                        // The initial send suspends if the channel has no room. Label 1 then
                        // restores the producer and the registration from the saved fields.
                        if (suspend { producer.send(Unit) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        registration = savedSecond as DisposableHandle
                        producer = savedFirst as ProducerScope<Unit>
                    }
                    // Label 2 is set only before awaitClose, so resuming there means the channel
                    // has already closed and disposal has run.
                    2 -> return Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val disposeAction = { registration.dispose() }
                // The saved fields are cleared before the last wait, so this instance keeps no
                // references while it is parked. awaitClose runs dispose once the producer is
                // closed or cancelled.
                savedFirst = null
                savedSecond = null
                label = 2
                if (suspend { producer.awaitClose(disposeAction) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Disposes a NativePlaybackSession. It awaits the listener's dispose and logs, rather
            // than propagates, a failure there. If there is a log id, it detaches and awaits the
            // playback log. Every normal return and every rethrow of a pending failure completes
            // session.disposal first.
            2 -> {
                val session = savedThird as NativePlaybackSession
                when (label) {
                    // Labels 0 and 1 both go on to the dispose step below; labels 2 and 3 are
                    // resumptions after the log wait.
                    0, 1 -> {}
                    2 -> {
                        // Resuming at label 2 does not read the log wait's result and only
                        // completes disposal.
                        session.disposal.complete(Unit)
                        return Unit
                    }
                    3 -> {
                        // Label 3 carries the failure that was caught before the log wait. It is
                        // rethrown only after disposal completes, so waiters on disposal are
                        // released first.
                        val pending = savedSecond as Throwable
                        session.disposal.complete(Unit)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resumedFrom = label
                var pending: Throwable? = null
                // The inner try turns any dispose failure into a logged Result. pending is set
                // only by a throw from the logging step itself.
                try {
                    var outcome: Result<Unit>
                    try {
                        if (resumedFrom == 0) {
                            val core = session.listener
                            savedFirst = null
                            savedSecond = null
                            label = 1
                            if (suspend { core.dispose() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            // At label 1 a failed dispose arrives as a failed Result, and
                            // getOrThrow moves it into the catch just below.
                            resumed.getOrThrow()
                        }
                        outcome = Result.success(Unit)
                    } catch (e: Throwable) {
                        outcome = Result.failure(e)
                    }
                    val error = outcome.exceptionOrNull()
                    if (error != null) {
                        Log.w("NativePlaybackSession", "player core dispose failed", error)
                    }
                } catch (e: Throwable) {
                    pending = e
                }
                val logId = session.playbackLogId
                if (pending == null) {
                    if (logId != null) {
                        try {
                            // detach runs before the suspend call, so an Exception from detach, or
                            // from a wait that fails without suspending, is logged here instead of
                            // escaping.
                            val log = PlaybackLogStore.INSTANCE.detach(logId)
                            savedFirst = null
                            savedSecond = null
                            label = 2
                            if (suspend { log.deferred.await() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            Log.w("NativePlaybackSession", "playback log close failed", e)
                        }
                    }
                    session.disposal.complete(Unit)
                    return Unit
                }
                // With no log id there is nothing to close, so disposal completes and the pending
                // failure is rethrown straight away.
                if (logId == null) {
                    session.disposal.complete(Unit)
                    throw pending
                }
                try {
                    val log = PlaybackLogStore.INSTANCE.detach(logId)
                    savedFirst = null
                    // The pending failure is kept in savedSecond so that a resumption at label 3
                    // can rethrow it.
                    savedSecond = pending
                    label = 3
                    if (suspend { log.deferred.await() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    Log.w("NativePlaybackSession", "playback log close failed", e)
                }
                session.disposal.complete(Unit)
                throw pending
            }
            // Writes a settings map through PlayerDataBridge.writeNativeDanmakuSettings and
            // returns Unit. A throw from a write that does not suspend is caught and not rethrown,
            // and a resumption at label 1 does not inspect the result.
            3 -> {
                when (label) {
                    0 -> {
                        val playerDataBridge = savedSecond as PlayerDataBridge
                        val settings = savedThird as Map<*, *>
                        try {
                            savedFirst = null
                            label = 1
                            if (suspend { playerDataBridge.writeNativeDanmakuSettings(settings) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            Result.failure<Unit>(e)
                        }
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Acts as a produceState producer: it runs ListQuery with the ValueLoader on
            // Dispatchers.IO and stores its return value in the state.
            4 -> {
                val scope: ProduceStateScope<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        scope = savedFirst as ProduceStateScope<Any?>
                        val context = Dispatchers.IO
                        val task = ListQuery(savedThird as ValueLoader, null, 18)
                        savedFirst = null
                        // The scope moves to savedSecond because savedFirst is cleared before the
                        // suspension.
                        savedSecond = scope
                        label = 1
                        value = suspend { withContext(context, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        scope = savedSecond as ProduceStateScope<Any?>
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scope.value = value
                return Unit
            }
            // Persists DanmakuSettings as a map through the controller's bridge. A failure,
            // whether thrown at once or delivered on resumption, is only logged at info level with
            // its message.
            5 -> {
                var outcome: Result<Unit>
                when (label) {
                    0 -> {
                        val danmakuController = savedSecond as PlayerDanmakuController
                        val settings = savedThird as DanmakuSettings
                        try {
                            val bridge = danmakuController.bridge
                            val values = settings.toMap()
                            savedFirst = null
                            label = 1
                            if (suspend { bridge.writeNativeDanmakuSettings(values) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            outcome = Result.success(Unit)
                        } catch (e: Throwable) {
                            outcome = Result.failure(e)
                        }
                    }
                    // map keeps a failure as it is and turns any success value into
                    // Result.success(Unit), so both paths share the check below.
                    1 -> outcome = resumed.map { }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    Log.i("PlayerDanmakuController", "Persist danmaku settings failed: ${error.message}")
                }
                return Unit
            }
            // Loads danmaku items for the given sources on Dispatchers.Default. It clears
            // loadState before the load starts, and for a non-null list publishes a
            // DanmakuLoadResult. That result holds the sources, the mergeDuplicates flag, the
            // delay and the items.
            6 -> {
                val settings = savedSecond as DanmakuSettings
                val sources = savedFirst as List<*>
                val loadState = savedThird as MutableState<Any?>
                val loaded: Any?
                when (label) {
                    0 -> {
                        loadState.value = null
                        val context = Dispatchers.Default
                        val task = ListQuery(sources, settings, null, 19)
                        label = 1
                        loaded = suspend { withContext(context, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loaded = result
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null list leaves loadState at the null set before the load.
                val items = loaded as List<*>?
                if (items != null) {
                    loadState.value = DanmakuLoadResult(sources, settings.mergeDuplicates, settings.delay, items)
                }
                return Unit
            }
            // Runs each time the lifecycle reaches STARTED (see case 8). Setup happens only at
            // label 0, so a resumption at label 1 goes straight back to polling instead of
            // starting a second stateView collector.
            7 -> {
                val playbackStateTracker = savedSecond as PlaybackStateTracker
                // The scope is the receiver that copyFor stored, and it is saved again before each
                // delay so the loop can read it after resuming.
                val scope = savedFirst as CoroutineScope
                when (label) {
                    0 -> {
                        playbackStateTracker.checkState()
                        // Catches a ready state already reached before the collector below starts.
                        if ((playbackStateTracker.stateFlow.value as PlaybackSyncState).ready) {
                            playbackStateTracker.wasActive = true
                        }
                        // Every later ready state marks the tracker the same way.
                        scope.launch { playbackStateTracker.stateView.collect { if ((it as PlaybackSyncState).ready) playbackStateTracker.wasActive = true } }
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Polls every 250 ms, about four times a second, for as long as the scope is
                // active.
                while (scope.isActive) {
                    // Once the scope is cancelled, delay throws CancellationException, so the loop
                    // also ends by exception and not only through the isActive check.
                    playbackStateTracker.checkState()
                    savedFirst = scope
                    label = 1
                    if (suspend { delay(250L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Builds a case 7 block for the tracker and controller and hands it to
            // repeatOnLifecycle with STARTED. This block resumes only when repeatOnLifecycle
            // returns.
            8 -> {
                when (label) {
                    0 -> {
                        val lifecycle = (savedFirst as LifecycleOwner).lifecycle
                        val minState = Lifecycle.State.STARTED
                        // Built with no completion as a template. repeatOnLifecycle invokes it,
                        // and invoke copies it for each run, so every STARTED period begins at
                        // label 0 with a fresh scope.
                        val block = PlaybackSuspendTask(
                            savedSecond as PlaybackStateTracker,
                            savedThird as PlaybackController,
                            null,
                            7
                        )
                        label = 1
                        if (suspend { lifecycle.repeatOnLifecycle(minState, block as suspend CoroutineScope.() -> Unit) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Loads a subtitle from a Uri through SubtitleLoader.loadFromUri, starting from the
            // controller's current state, and finishes when the loader returns.
            9 -> {
                val subtitleController = savedThird as MigrationStep
                when (label) {
                    0 -> {
                        val context = savedFirst as Context
                        val uri = savedSecond as Uri
                        val settings = subtitleController.currentState()
                        // Passes the controller's updateSubtitle as the loader's update
                        // callback, bound to this controller.
                        val onUpdate: (SubtitleSettingsState) -> Unit = subtitleController::updateSubtitle
                        label = 1
                        if (suspend { SubtitleLoader.loadFromUri(context, uri, settings, onUpdate) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls runner.e with the receiver scope and the captured request, and finishes when
            // that call returns.
            10 -> {
                when (label) {
                    0 -> {
                        val scope = savedFirst as CoroutineScope
                        val runner = savedSecond as h05
                        val request = savedThird
                        label = 1
                        if (suspend { runner.e(scope, request) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Wraps the receiver and the ScrollOwner in an EventCollector and passes it to
            // source.j; the block ends when that call returns.
            11 -> {
                when (label) {
                    0 -> {
                        val receiver = savedFirst
                        val source = savedSecond as dg1
                        val owner = savedThird as ScrollOwner
                        val collector = EventCollector(receiver, owner, 14)
                        label = 1
                        if (suspend { source.j(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Stores the receiver in owner.k, then invokes the captured lambda with owner.l as its
            // first argument and this instance as its completion.
            12 -> {
                when (label) {
                    0 -> {
                        val receiver = savedFirst
                        val owner = savedSecond as ScrollOwner
                        // Set before the lambda runs, so owner.k already holds this receiver when
                        // the lambda starts.
                        owner.k = receiver
                        val block = savedThird as Function2<Any?, Any?, Any?>
                        val target = owner.l
                        label = 1
                        if (block.invoke(target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        val scope = savedFirst as CoroutineScope
                        val source = savedSecond as State<*>
                        // Snapshots read from the source are turned into a flow and collected into
                        // the target under this scope.
                        val flow = snapshotFlow { source.value }
                        // collect stays suspended until the flow ends or the scope is cancelled.
                        // snapshotFlow emits only when the value read from the source changes.
                        val collector = savedThird as FlowCollector<Any?>
                        label = 1
                        if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Builds an Intent through ListQuery on handler.workDispatcher and passes it to
            // handler.handleIntent. It reports success, or any failure, to the callback.
            // CancellationException is rethrown, so cancellation never reaches the callback as a
            // failure.
            14 -> {
                val callback = savedSecond as ResultCallback
                val handler = savedFirst as yw1
                val resumedFrom = label
                if (resumedFrom != 0 && resumedFrom != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val intent: Any?
                    if (resumedFrom == 0) {
                        val dispatcher = handler.workDispatcher as CoroutineDispatcher
                        val task = ListQuery(handler, savedThird as Map<*, *>, null, 25)
                        label = 1
                        intent = suspend { withContext(dispatcher, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                        if (intent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        // At label 1 a failed withContext is rethrown here and reaches the
                        // callback as a failure through the catch below.
                        intent = resumed.getOrThrow()
                    }
                    handler.handleIntent(intent as Intent)
                    callback.onResult(Result.success(Unit))
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    callback.onResult(Result.failure<Unit>(e))
                    return Unit
                }
            }
            // Sends the formatter's rendering of the list, after a fixed prefix, to the target
            // string through reporter.report.
            15 -> {
                val reporter = savedFirst as ListReporter
                when (label) {
                    0 -> {
                        val message = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" +
                            reporter.formatter.format(savedSecond as List<*>)
                        val target = savedThird as String
                        label = 1
                        if (suspend { reporter.report(target, message) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects a flow into a produceState scope, with each emitted value replacing
            // scope.value. Labels 1 and 2 both finish with Unit once collection ends.
            16 -> {
                val flow = savedThird as Flow<Any?>
                val context = savedSecond as CoroutineContext
                when (label) {
                    0 -> {
                        val scope = savedFirst as ProduceStateScope<Any?>
                        // When the context is the empty context the flow is collected right here.
                        // Any other context collects it through withContext under label 2.
                        if (context == EmptyCoroutineContext) {
                            val collector = FlowCollector<Any?> { scope.value = it }
                            label = 1
                            if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            val task: suspend CoroutineScope.() -> Unit = { flow.collect { scope.value = it } }
                            label = 2
                            if (suspend { withContext(context, task) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Takes one frame while holding worker.lock. Label 1 follows the lock, label 2 the
            // capture and label 3 handleFrame. A closed worker is skipped, and otherwise the
            // captured Bitmap goes to handleFrame and is then recycled. The mutex is unlocked both
            // on success and on failure.
            17 -> {
                val resumedFrom = label
                if (resumedFrom < 0 || resumedFrom > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any Exception while locking, capturing or handling the frame ends the block quietly.
                try {
                    val lock: Mutex
                    if (resumedFrom == 0) {
                        val worker = savedThird as FrameSnapshotWorker
                        lock = worker.lock
                        // The lock and the worker are saved so that a resumption at any label can
                        // unlock and continue.
                        savedSecond = lock
                        savedFirst = worker
                        label = 1
                        if (suspend { lock.lock() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        lock = savedSecond as Mutex
                    }
                    try {
                        if (resumedFrom == 3) {
                            // At label 3 savedFirst holds the bitmap instead of the worker, since
                            // the frame was handed off before suspending. Recycling is the only
                            // step left.
                            val bitmap = savedFirst as Bitmap
                            bitmap.recycle()
                        } else {
                            val worker = savedFirst as FrameSnapshotWorker
                            // Label 2 means the capture has already run, so the closed check is
                            // not repeated.
                            if (resumedFrom == 2 || !worker.closed) {
                                val frame: Any?
                                if (resumedFrom == 2) {
                                    frame = result
                                } else {
                                    savedSecond = lock
                                    savedFirst = worker
                                    label = 2
                                    frame = suspend { worker.frameSource.capture() }.startCoroutineUninterceptedOrReturn(this)
                                    if (frame === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                }
                                val bitmap = frame as Bitmap
                                try {
                                    savedSecond = lock
                                    savedFirst = bitmap
                                    label = 3
                                    if (suspend { worker.handleFrame(bitmap) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                } catch (e: Throwable) {
                                    // A bitmap whose handleFrame throws without suspending is
                                    // still recycled before the error reaches the unlock below.
                                    bitmap.recycle()
                                    throw e
                                }
                                bitmap.recycle()
                            }
                        }
                    } catch (e: Throwable) {
                        // Unlocks whenever anything throws while the lock is held, including a
                        // failing capture, before the outer catch ends the block.
                        lock.unlock()
                        throw e
                    }
                    lock.unlock()
                } catch (e: Exception) {
                }
                return Unit
            }
            // Invokes the captured three-argument lambda with the uncast savedSecond value and the
            // c value of savedThird, and finishes when the lambda completes.
            18 -> {
                when (label) {
                    0 -> {
                        val lambda = savedFirst as Function3<Any?, Any?, Any?, Any?>
                        val scope = savedSecond
                        val position = (savedThird as kq4).c
                        label = 1
                        // The lambda runs on a fresh copy with this instance as its completion.
                        // Label 1 is set first, so its completion ends this block.
                        if (lambda.invoke(scope, position, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Waits for the captured Job to finish, then runs the captured block with the receiver
            // scope. This instance is the block's completion, so the block's end resumes here at
            // label 2.
            19 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        scope = savedFirst as CoroutineScope
                        val awaited = savedSecond as Job
                        savedFirst = scope
                        label = 1
                        if (suspend { awaited.join() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // The scope was saved before join, because only savedFirst survives the
                    // suspension.
                    1 -> scope = savedFirst as CoroutineScope
                    2 -> return Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = savedThird as Function2<Any?, Any?, Any?>
                // Cleared before the block runs, so this instance drops the scope reference while
                // the block is suspended.
                savedFirst = null
                label = 2
                if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Invokes owner.d0 first when it is non-null, then the captured action with owner as
            // receiver, and then owner.e0 when it is non-null. A failure thrown at once by d0 or
            // the action still runs e0, and is rethrown after e0 returns.
            20 -> {
                val owner = savedSecond as v56
                when (label) {
                    0, 1, 2 -> {}
                    3 -> return Unit
                    // Label 4 rethrows the failure that was saved in savedFirst before e0 was
                    // invoked.
                    4 -> throw savedFirst as Throwable
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val resumedFrom = label
                try {
                    if (resumedFrom == 0) {
                        val before = owner.d0
                        if (before != null) {
                            label = 1
                            // If d0 suspends, the resumption at label 1 goes on to the action.
                            if (before.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    // Label 2 means the action has already run, so only the e0 step below remains.
                    if (resumedFrom != 2) {
                        val action = savedThird as Function2<Any?, Any?, Any?>
                        label = 2
                        if (action.invoke(owner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    val after = owner.e0
                    if (after != null) {
                        savedFirst = e
                        label = 4
                        // A suspended hook resumes at label 4, which rethrows the saved failure.
                        if (after.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    throw e
                }
                val after = owner.e0
                if (after != null) {
                    label = 3
                    // A suspended hook resumes at label 3, which returns Unit.
                    if (after.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val tracker = savedSecond as sr5
                when (label) {
                    0 -> {
                        val producer = savedFirst as ProducerScope<Any?>
                        val listener = Consumer<Any?> { producer.trySend(it) }
                        (tracker.s as nq6).b(savedThird as Activity, InlineExecutor.INSTANCE, listener)
                        // The same listener object is captured here, so c receives exactly the
                        // Consumer that b was given.
                        val unregister = { (tracker.s as nq6).c(listener) }
                        label = 1
                        if (suspend { producer.awaitClose(unregister) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
