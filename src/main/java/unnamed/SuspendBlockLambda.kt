/*
 * Holds seven coroutine bodies in one resumable class, picked by mode: launching a block for each
 * channel item, chaining migrations over data, running a request under a timeout, two ways of
 * running a block under a mutex while a mutator is registered, watching a lifecycle until
 * destroyed, and running a pointer gesture. Constructors fill the untyped slots; m copies them
 * into a new instance bound to a fresh continuation, and j does that and then calls p. p switches
 * on mode and then on label, saving locals into first to fourth before each call that may suspend
 * and reading them back on resume.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.animation.core.MutationInterruptedException
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Suspend block whose [mode] selects which coroutine body it runs; the untyped slots hold
 * the captured values and the locals kept across suspension points.
 */
class SuspendBlockLambda : r26, c72 {
    var label = 0
    /**
     * Fixed at construction: the typed constructors set 2 or 6, and the generic ones take it as an
     * argument; p runs any value outside 0 to 5 as the gesture body.
     */
    val mode: Int
    var third: Any? = null
    var fourth: Any? = null
    /**
     * fifth and sixth are only set by constructors, while first to fourth can be overwritten by p
     * as save slots, so their meaning depends on both mode and label.
     */
    val fifth: Any?
    val sixth: Any?
    var first: Any? = null
    var second: Any? = null

    constructor(
        host: RequestHost,
        endpoint: Endpoint,
        operation: Operation,
        callback: ResultCallback,
        executor: RequestExecutor,
        arguments: List<*>,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        mode = 2
        first = host
        second = endpoint
        third = operation
        fourth = callback
        fifth = executor
        sixth = arguments
    }

    constructor(
        pointerScope: oq4,
        firstHandler: o62,
        secondHandler: o62,
        pressHandler: d72,
        lastHandler: o62,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        mode = 6
        first = pointerScope
        third = firstHandler
        fourth = secondHandler
        fifth = pressHandler
        sixth = lastHandler
    }

    constructor(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        continuation: Continuation<*>?,
        mode: Int
    ) : super(2, continuation) {
        this.mode = mode
        third = value1
        fourth = value2
        fifth = value3
        sixth = value4
    }

    /**
     * Used by m for modes 1, 3 and 4, which carry only two fixed values; fourth is filled
     * afterwards with the receiver.
     */
    constructor(value1: Any?, value2: Any?, continuation: Continuation<*>?, mode: Int) : super(2, continuation) {
        this.mode = mode
        fifth = value1
        sixth = value2
    }

    override fun j(o: Any?, o1: Any?): Any? {
        val unit = Unit
        // Mode 1 does not cast o to gv0 because it uses its receiver as plain data in fourth, not
        // as a scope.
        return if (mode == 1) {
            (m(o, o1 as Continuation<*>) as SuspendBlockLambda).p(unit)
        } else {
            (m(o as gv0, o1 as Continuation<*>) as SuspendBlockLambda).p(unit)
        }
    }

    override fun m(o: Any?, continuation: Continuation<*>): Continuation<*> {
        return when (mode) {
            0 -> {
                // Modes 0 and 6 put the receiver o in second, where p reads it as the scope; modes
                // 1, 3 and 4 put it in fourth instead.
                val lambda = SuspendBlockLambda(third, fourth, fifth, sixth, continuation, 0)
                lambda.second = o
                lambda
            }
            1 -> {
                val lambda = SuspendBlockLambda(fifth, sixth, continuation, 1)
                lambda.fourth = o
                lambda
            }
            // Mode 2 is rebuilt through the typed constructor and ignores o, as does mode 5 below.
            2 -> SuspendBlockLambda(
                first as RequestHost,
                second as Endpoint,
                third as Operation,
                fourth as ResultCallback,
                fifth as RequestExecutor,
                sixth as List<*>,
                continuation
            )
            3 -> {
                val lambda = SuspendBlockLambda(fifth, sixth, continuation, 3)
                lambda.fourth = o
                lambda
            }
            4 -> {
                val lambda = SuspendBlockLambda(fifth, sixth, continuation, 4)
                lambda.fourth = o
                lambda
            }
            5 -> SuspendBlockLambda(third, fourth, fifth, sixth, continuation, 5)
            else -> {
                val lambda = SuspendBlockLambda(
                    first as oq4,
                    third as o62,
                    fourth as o62,
                    fifth as d72,
                    sixth as o62,
                    continuation
                )
                lambda.second = o
                lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun p(o: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        // Each branch rejects any label it does not expect with IllegalStateException; label is
        // only changed just before a call that may suspend.
        when (mode) {
            0 -> {
                // Launches a block for each received item, preferring the newest item already queued
                val channel = third as xg0
                val iterator: ob0
                val scope: gv0
                var hasNext: Any? = null
                var resumed: Boolean
                when (label) {
                    0 -> {
                        kotlin.a.b(o)
                        scope = second as gv0
                        iterator = channel.iterator()
                        resumed = false
                    }
                    1 -> {
                        iterator = first as ob0
                        scope = second as gv0
                        kotlin.a.b(o)
                        hasNext = o
                        resumed = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (!resumed) {
                        second = scope
                        first = iterator
                        label = 1
                        // iterator and scope are saved first, because a suspension here resumes
                        // into label 1, which reads them back from first and second.
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) return suspended
                    }
                    resumed = false
                    // hasNext comes either straight from b or, after a resume, from o; false ends
                    // the loop and the block returns Unit.
                    if (!(hasNext as Boolean)) break
                    val item = iterator.c()
                    var latest = channel.b()
                    // A ri0 result counts as no value, so the received item is used instead.
                    if (latest is ri0) {
                        latest = null
                    }
                    // fourth, fifth and sixth are passed unchanged to every launched block, so
                    // each one shares the same two states.
                    qp3.L(scope, null, null, eg(latest ?: item, fourth as uj, fifth as MutableState<Any?>, sixth as MutableState<Any?>, null, 1), 3)
                }
                return unit
            }
            1 -> {
                // Runs every migration that reports it should migrate, collecting its cleanup
                var data: Any?
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                var migration: sl5? = null
                var shouldMigrate: Any? = null
                var resumed: Boolean
                when (label) {
                    0 -> {
                        kotlin.a.b(o)
                        data = fourth
                        // cleanups is the list held in sixth, not a copy, so each add also shows
                        // up for anyone else holding that list.
                        cleanups = sixth as ArrayList<Any?>
                        iterator = (fifth as List<*>).iterator()
                        resumed = false
                    }
                    1 -> {
                        data = second
                        migration = third as sl5
                        iterator = first as Iterator<*>
                        cleanups = fourth as MutableList<Any?>
                        kotlin.a.b(o)
                        shouldMigrate = o
                        resumed = true
                    }
                    // Label 2 resumes after a migration's e call, and its result o becomes the
                    // data given to the next migration.
                    2 -> {
                        iterator = first as Iterator<*>
                        cleanups = fourth as MutableList<Any?>
                        kotlin.a.b(o)
                        data = o
                        resumed = false
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (resumed) {
                        resumed = false
                        // A migration whose a returned false is skipped and adds no cleanup.
                        if (!(shouldMigrate as Boolean)) continue
                        val current = migration!!
                        // The cleanup is recorded before e runs, so it stays in the list even if e
                        // throws.
                        cleanups.add(j21(current, null, 0))
                        fourth = cleanups
                        first = iterator
                        third = null
                        // second and third are cleared because label 2 does not read them; data
                        // comes back through o.
                        second = null
                        label = 2
                        // Each migration gets the previous one's output: with data D0 and
                        // migrations M1 and M2 both needing to run, M1 turns D0 into D1 and M2
                        // then receives D1.
                        data = current.b.e(ym5(current.e.getValue() as SharedPreferences, current.f), data, this)
                        if (data === suspended) return suspended
                    } else {
                        if (!iterator.hasNext()) break
                        migration = iterator.next() as sl5
                        fourth = cleanups
                        first = iterator
                        third = migration
                        second = data
                        label = 1
                        shouldMigrate = migration.a(data, this)
                        if (shouldMigrate === suspended) return suspended
                        resumed = true
                    }
                }
                // With an empty list, or if no migration needs to run, this is fourth unchanged.
                return data
            }
            2 -> {
                // Runs the request with a 30 second timeout and reports the outcome to the callback
                val operation = third as Operation
                val callback = fourth as ResultCallback
                if (label == 0) {
                    kotlin.a.b(o)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume at label 1 the code comes back into this try, so the resume value goes
                // through the same catch clauses as a direct failure.
                try {
                    if (label == 1) {
                        kotlin.a.b(o)
                    } else {
                        val context = RequestContext(1, (first as RequestHost).session)
                        val path = RequestPaths.resolve(second as Endpoint, operation.name)
                        val request = RequestLambda(context, fifth as RequestExecutor, operation, path, sixth as List<*>, null, 6)
                        label = 1
                        // The first argument is in milliseconds, and the request runs as a
                        // separate block that is given the captured arguments from sixth.
                        if (rt5.f(30000L, request, this) === suspended) return suspended
                    }
                    // Success is reported as Unit, not as any value the request produced.
                    callback.onResult(Result.success(unit))
                } catch (e: TimeoutCancellationException) {
                    callback.onResult(Result.failure<Any?>(Exception("Operation timed out: ${e.message}")))
                } catch (e: Exception) {
                    callback.onResult(Result.failure<Any?>(e))
                }
                return unit
            }
            3 -> {
                // This is a var because the label 2 path reloads it from second.
                var mutatorMutex = fifth as vv3
                val mutex: aw3
                val mutator: sv3
                var result: Any? = null
                var failure: Throwable? = null
                if (label == 2) {
                    mutatorMutex = second as vv3
                    mutex = first as aw3
                    mutator = fourth as sv3
                    try {
                        kotlin.a.b(o)
                        result = o
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: o62
                    if (label == 0) {
                        kotlin.a.b(o)
                        val scope = fourth as gv0
                        mutator = sv3(qv3.Default, scope.l().u(hd2.f0) as dv2)
                        // Unlike mode 4, the mutator is handed to mutatorMutex.b here, with no
                        // compare-and-set loop, before the lock is awaited.
                        mutatorMutex.b(mutator)
                        mutex = mutatorMutex.b
                        block = sixth as o62
                        fourth = mutator
                        first = mutex
                        second = block
                        third = mutatorMutex
                        label = 1
                        // If e suspends, the label 1 branch restores block, mutex, mutator and
                        // mutatorMutex from the slots just written and goes straight on to run the
                        // block.
                        if (mutex.e(this) === suspended) return suspended
                    } else if (label == 1) {
                        mutatorMutex = third as vv3
                        block = second as o62
                        mutex = first as aw3
                        mutator = fourth as sv3
                        kotlin.a.b(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        fourth = mutator
                        first = mutex
                        second = mutatorMutex
                        third = null
                        label = 2
                        // third is cleared because label 2 reads only first, second and fourth.
                        result = block.a(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A thrown failure does not return here; it falls through to the cleanup,
                    // which always runs before the failure is rethrown.
                    if (failure == null && result === suspended) return suspended
                }
                // Clears the current mutator if it is still this one, then releases the lock
                try {
                    val current = mutatorMutex.a
                    // The loop retries only while the slot still holds this mutator; if another
                    // one has replaced it, the slot is left alone.
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                    // The failure is rethrown inside the try so that finally still calls g and
                    // releases the lock.
                    if (failure != null) throw failure
                } finally {
                    mutex.g(null)
                }
                return result
            }
            4 -> {
                var mutatorMutex = fifth as wv3
                val mutex: aw3
                val mutator: tv3
                var result: Any? = null
                var failure: Throwable? = null
                if (label == 2) {
                    mutatorMutex = second as wv3
                    mutex = first as aw3
                    mutator = fourth as tv3
                    try {
                        kotlin.a.b(o)
                        result = o
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: o62
                    if (label == 0) {
                        kotlin.a.b(o)
                        val scope = fourth as gv0
                        // Mode 4 differs from mode 3 by installing the mutator itself with the
                        // compare-and-set loop below, instead of calling mutatorMutex.b.
                        mutator = tv3(scope.l().u(hd2.f0) as dv2)
                        val current = mutatorMutex.a
                        // Installs this mutator, cancelling the one it replaces
                        outer@ while (true) {
                            val previous = current.get() as tv3?
                            if (previous != null) {
                                val priority = rv3.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                // If the compare-and-set fails but the slot still holds previous,
                                // it is tried again; if the slot now holds something else, the
                                // outer loop reads it afresh.
                                if (current.compareAndSet(previous, mutator)) {
                                    if (previous != null) {
                                        // Only the displaced mutator is interrupted, and only
                                        // after this one has been installed; with an empty slot
                                        // nothing is interrupted.
                                        previous.a.a(MutationInterruptedException("Mutation interrupted"))
                                    }
                                    break@outer
                                }
                            } while (current.get() === previous)
                        }
                        mutex = mutatorMutex.b
                        block = sixth as o62
                        fourth = mutator
                        first = mutex
                        second = block
                        third = mutatorMutex
                        label = 1
                        if (mutex.e(this) === suspended) return suspended
                    } else if (label == 1) {
                        mutatorMutex = third as wv3
                        block = second as o62
                        mutex = first as aw3
                        mutator = fourth as tv3
                        kotlin.a.b(o)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        fourth = mutator
                        first = mutex
                        second = mutatorMutex
                        third = null
                        label = 2
                        result = block.a(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && result === suspended) return suspended
                }
                // Clears the current mutator if it is still this one, then releases the lock
                try {
                    val current = mutatorMutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                    if (failure != null) throw failure
                } finally {
                    mutex.g(null)
                }
                return result
            }
            5 -> {
                // Observes the lifecycle until it is destroyed, then removes the observer and cancels the launched job
                val lifecycle = third as k53
                val launchedJob: b15
                val observer: b15
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        kotlin.a.b(o)
                        // If the lifecycle is already destroyed, nothing is registered and no
                        // cleanup is needed, so the block returns at once.
                        if (lifecycle.b() === j53.DESTROYED) {
                            return unit
                        }
                        // Both holders exist before the try, so the cleanup after this switch can
                        // reach the job and the observer whether the body ends directly, fails or
                        // resumes later.
                        launchedJob = b15()
                        observer = b15()
                        try {
                            val state = fourth as j53
                            val scope = fifth as gv0
                            val block = sixth as c72
                            first = launchedJob
                            second = observer
                            label = 1
                            val continuation = te0(1, xf6.x(this))
                            continuation.u()
                            val ordinal = state.ordinal
                            // For example, a state with ordinal 3 pairs ON_START going up with
                            // ON_STOP going down; ordinals outside 2 to 4 give null for both.
                            val upEvent = when (ordinal) {
                                2 -> i53.ON_CREATE
                                3 -> i53.ON_START
                                4 -> i53.ON_RESUME
                                else -> null
                            }
                            val downEvent = when (ordinal) {
                                2 -> i53.ON_DESTROY
                                3 -> i53.ON_STOP
                                4 -> i53.ON_PAUSE
                                else -> null
                            }
                            val eventObserver = w25(upEvent, launchedJob, scope, downEvent, continuation, aw3(), block)
                            observer.s = eventObserver
                            lifecycle.a(eventObserver)
                            // If q returns the suspended marker, p returns here, and the cleanup
                            // below runs only once p is resumed at label 1.
                            if (continuation.q() === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        observer = second as b15
                        launchedJob = first as b15
                        try {
                            kotlin.a.b(o)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (launchedJob.s as dv2?)?.a(null)
                val registered = observer.s as q53?
                if (registered != null) {
                    lifecycle.d(registered)
                }
                if (failure != null) throw failure
                return unit
            }
            else -> {
                // Any mode not matched above ends up here, which is the body set up by the
                // constructor that takes a pointer scope.
                val pointerScope = first as oq4
                when (label) {
                    0 -> {
                        kotlin.a.b(o)
                        val scope = second as gv0
                        val pressScope = kt4(pointerScope)
                        // The handlers go to u36 in constructor order, together with the receiver
                        // scope that m stored in second.
                        val gesture = u36(scope, pressScope, third as o62, fourth as o62, fifth as d72, sixth as o62, null)
                        label = 1
                        // After a suspension, label 1 only checks the resume value and returns
                        // Unit.
                        if (qt2.i(pointerScope, gesture, this) === suspended) return suspended
                    }
                    1 -> kotlin.a.b(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
        }
    }
}
