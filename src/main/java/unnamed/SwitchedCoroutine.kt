/*
 * Runs one of many unrelated suspendable tasks, chosen by the integer switch, with first, second,
 * third and sometimes the receiver cast to that task's parameter types. The tasks include emitting
 * interactions, forwarding streams, queuing bring-into-view requests, reading and updating a
 * stored-state engine through its stream and actor, and calling device operations. Most device
 * tasks catch exceptions and hand a Result to a callback instead of throwing. Some of them bound
 * the wait with Timeouts.limit, and each one maps a timeout to its own fallback. An instance holds
 * only its constructor values, so it must be built with values whose types match the case its
 * switch selects.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jupnp.controlpoint.ActionCallback
import org.jupnp.controlpoint.ControlPoint
import org.jupnp.model.action.ActionInvocation

/**
 * Suspend block whose work is chosen by [switch]; [first], [second] and [third]
 * hold the values it was created with.
 */
class SwitchedCoroutine(
    val switch: Int,
    var first: Any?,
    var second: Any?,
    val third: Any?
) : SuspendBlock {

    /**
     * Leaves first null, so it only suits cases that never read first; mutateLocked uses it for
     * case 10, which reads the receiver, second and third.
     */
    constructor(second: Any?, third: Any?, switch: Int) : this(switch, null, second, third)

    /**
     * Leaves first and second null, which fits cases such as 8 and 14 that read only the receiver
     * and third.
     */
    constructor(third: Any?, switch: Int) : this(switch, null, null, third)

    /**
     * Each branch casts without checking, so a value of the wrong type for the selected case fails
     * with a ClassCastException here rather than inside the task. Any switch outside 0–28,
     * including negative values, reaches the else branch.
     */
    override suspend operator fun invoke(receiver: Any?): Any? = when (switch) {
        0 -> emitPress(first as InteractionSink, second as TapInteraction, third as Runnable?)
        1 -> forwardSnapshots(receiver as SendScope, second as StateSource, third as StateTarget)
        2 -> bringIntoView(first as ScrollNode, second as Coordinates, third as RectSource)
        3 -> probeImage(first as MethodReply, second as ImageProbe, third as String)
        4 -> releaseAndReply(first as SessionHandle?, second as AutoCloseable?, third as MethodReply)
        5 -> collectBuffered(receiver as Scope, second as Collector, third as BufferedStream)
        6 -> cancelSentDanmaku(second as HostBridge, third as DanmakuSend)
        7 -> cancelQueriedDanmaku(second as HostBridge, third as DanmakuQuery)
        8 -> streamStore(receiver as Collector, third as StoreEngine)
        9 -> updateStore(receiver as Scope, second as StoreEngine, third as SuspendBlock)
        10 -> runMarked(receiver, second as ScrollingState, third as SuspendBlock)
        11 -> mutateLocked(first as ScrollingState, second as Priority, third as SuspendBlock)
        12 -> forwardInto(first as Context, second as ForwardingStream, third as SendScope)
        13 -> emitHover(first as InteractionSink, second as HoverInteraction, third as Runnable?)
        14 -> drainApplyRequests(third as Pipe)
        15 -> executeAction(second as ActionCallback, third as ControlPoint)
        16 -> fetchListWithTimeout(first as ResultCallback2, second as DeviceManager, third as Device)
        17 -> fetchLongValue(first as DeviceManager, second as Device, third as ResultCallback2)
        18 -> fetchSessionWithTimeout(first as ResultCallback2, second as DeviceManager, third as Device)
        19 -> fetchMediaInfo(first as DeviceManager, second as Device, third as BooleanCallback)
        20 -> fetchNamesWithTimeout(first as ResultCallback2, second as DeviceManager, third as Device)
        21 -> fetchTransportInfo(first as DeviceManager, second as Device, third as ResultCallback2)
        22 -> fetchPlaybackStatus(first as DeviceManager, second as Device, third as ResultCallback2)
        23 -> checkWithTimeout(first as BooleanCallback, second as DeviceManager, third as Device)
        24 -> sendRequest(first as DeviceManager, second as Device, third as ResultCallback2)
        25 -> runWithLongTimeout(first as ResultCallback2, second as DeviceManager, third as Device)
        26 -> updateNumericValue(first as DeviceManager, second as Device, third as NumericValue)
        27 -> removeItem(first as DeviceClient, second as Device, third as String)
        28 -> cancelRequest(first as DeviceManager, second as Device, third as ResultCallback2)
        else -> checkAvailability(first as DeviceManager, second as Device, third as BooleanCallback)
    }

    /**
     * The callback runs only after emit returns normally; if emit throws or is cancelled, onDone
     * is skipped.
     */
    private suspend fun emitPress(sink: InteractionSink, interaction: TapInteraction, onDone: Runnable?): Any {
        sink.emit(interaction)
        onDone?.run()
        return Unit
    }

    /**
     * Suspends until the observed stream finishes; the collector receives the scope, source and
     * target and does the forwarding itself.
     */
    private suspend fun forwardSnapshots(scope: SendScope, source: StateSource, target: StateTarget): Any {
        val stream = Streams.observe(SnapshotReader(1, source))
        stream.collect(SnapshotCollector(scope, source, target, 0))
        return Unit
    }

    // Queues the request by its bounds and waits until it has been brought into view.
    private suspend fun bringIntoView(node: ScrollNode, coordinates: Coordinates, rectSource: RectSource): Any {
        // The request is evaluated twice: once here, to skip suspending when there is no rect or
        // it is already fully visible, and again inside the suspension.
        val contentNode = node.contentNode
        val request = RectRequest(node, coordinates, rectSource)
        val rect = request.invoke() as Rect?
        if (rect != null && !contentNode.isFullyVisible(rect)) {
            // The caller stays suspended until its queued entry is resumed or cancelled, possibly
            // by a later bringIntoView call.
            suspendCancellableCoroutine<Unit> { continuation ->
                val pending = PendingRequest(request, continuation)
                val requests = contentNode.requests
                val queue = requests.vector
                // The bounds are re-read after suspension starts; if they are now null, the call
                // resumes at once and never enters the queue.
                val current = request.invoke() as Rect?
                if (current == null) {
                    continuation.resumeWith(Result.success(Unit))
                } else {
                    // The cancellation handler is registered before the entry is inserted, and it
                    // is built from the shared request list and this entry.
                    continuation.invokeOnCancellation(SwitchedCallback(requests, pending, 11))
                    var placed = false
                    // Walks from the newest entry at the end of the queue toward the oldest, so
                    // insertion happens after the newest request that encloses this one.
                    for (index in queue.size - 1 downTo 0) {
                        val existing = (queue.items[index] as PendingRequest).bounds.invoke() as Rect?
                        if (existing != null) {
                            val overlap = current.intersect(existing)
                            // An intersection equal to current means current lies inside existing.
                            // For example, existing (0,0,100,100) and current (10,10,50,50) put
                            // the new entry right after existing and end the scan.
                            if (overlap == current) {
                                queue.add(index + 1, pending)
                                placed = true
                                break
                            }
                            // If existing is not inside current, every entry from this index to
                            // the end is cancelled. For example, existing (0,0,10,10) and current
                            // (50,50,60,60) give an intersection that differs from existing, so
                            // those entries are interrupted and the scan continues.
                            if (overlap != existing) {
                                val interrupted = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                for (later in queue.size - 1 downTo index) {
                                    (queue.items[later] as PendingRequest).continuation.cancel(interrupted)
                                }
                            }
                        }
                    }
                    // No queued request enclosed this one, so it goes to the front of the queue.
                    if (!placed) {
                        queue.add(0, pending)
                    }
                    // Starts an animation only when none is running; a running animation is left
                    // to pick up the new entry.
                    if (!contentNode.animating) {
                        contentNode.launchAnimation(0L)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Any failure, including a null probe result failing the Map cast, ends in the error reply
     * below instead of propagating.
     */
    private suspend fun probeImage(reply: MethodReply, probe: ImageProbe, path: String): Any {
        try {
            var metadata: Map<*, *>? = CoroutineHelpers.switchContext(
                IoDispatcher.INSTANCE,
                SwitchedWork(probe, path, null, 0)
            ) as Map<*, *>
            // The double-bang only guards the index; a missing or non-Int width leaves the
            // metadata as it is.
            val width = metadata!!["width"] as Int?
            // A zero width means the image could not be read.
            if (width != null && width == 0) {
                // A width of exactly 0 replies success with null instead of the map.
                metadata = null
            }
            reply.success(metadata)
        } catch (e: Exception) {
            // The reply carries a fixed code and message and drops the original exception.
            reply.error("probe_failed", "Image metadata unavailable", null)
        }
        return Unit
    }

    /**
     * The order is release, then close, then reply; an exception in release or close skips the
     * later steps and the reply.
     */
    private suspend fun releaseAndReply(session: SessionHandle?, resource: AutoCloseable?, reply: MethodReply): Any {
        session?.release()
        resource?.close()
        reply.success(null)
        return Unit
    }

    private suspend fun collectBuffered(scope: Scope, collector: Collector, stream: BufferedStream): Any {
        val context = stream.context
        val capacity = stream.capacity
        // A capacity of -3 becomes -2 before the channel is created; every other value is passed
        // unchanged.
        val adjusted = if (capacity == -3) -2 else capacity
        val overflow = stream.overflow
        val mode = StartMode.ATOMIC
        val task = SwitchedTask(stream, null, 9)
        // The channel takes the adjusted capacity, the constant 4 and the stream's overflow
        // setting.
        val pipe = CoroutineKit.channel(adjusted, 4, overflow)
        val combined = ContextKit.combine(scope, context)
        val producer = ProducerJob(combined, pipe)
        // The producer runs the task on the scope combined with the stream's context, and it is
        // started in ATOMIC mode.
        producer.start(mode, producer, task)
        // Suspends while the producer's elements are emitted into the collector.
        StreamKit.emitAll(collector, producer, true)
        return Unit
    }

    /**
     * runCatching turns any throw into a failed Result, which becomes the return value, so this
     * case never throws out of invoke.
     */
    private suspend fun cancelSentDanmaku(bridge: HostBridge, request: DanmakuSend): Any = runCatching {
        bridge.call("cancelDanmaku", mapOf("requestId" to request.id))
    }

    /**
     * The same cancel call as case 6, but keyed by requestId instead of id.
     */
    private suspend fun cancelQueriedDanmaku(bridge: HostBridge, request: DanmakuQuery): Any = runCatching {
        bridge.call("cancelDanmaku", mapOf("requestId" to request.requestId))
    }

    // Emits the current stored value, then keeps collecting later updates.
    private suspend fun streamStore(collector: Collector, store: StoreEngine): Any? {
        // The current state is read on the store's IO context before anything is emitted.
        val state = CoroutineHelpers.switchContext(store.ioScope.context, StoreTask(store, null, 2)) as StoreState
        // A data state is emitted at once, before any later updates, and then the update pipeline
        // is set up.
        if (state is DataState) {
            collector.emit(state.value)
        } else {
            // Uninitialized should not occur here; Errors.fail is called, and null is returned if
            // fail returns.
            if (state is Uninitialized) {
                Errors.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                return null
            }
            // A failed read rethrows the stored error to the collector's caller.
            if (state is ReadFailed) {
                throw state.error
            }
            // A closed store completes the call without emitting anything or subscribing to
            // updates.
            if (state is Closed) {
                return Unit
            }
        }
        val updates = store.state.flow as StateStream
        val combined = CombinedStream(15, StoreTask(store, null, 0), updates, false)
        val filtered = StreamStage(17, combined, StoreFilter(2, null, 0), false)
        // The step is seeded with the state read above.
        val step = StreamStep(filtered, SwitchedWork(state, null, 3), 17)
        val wrapped = StreamWrapper(24, step)
        val pipeline = StreamStage(16, wrapped, StoreCompletion(store, null), false)
        // A ThrowingCollector is checked only after the pipeline is built, and its error is thrown
        // before collection starts.
        if (collector is ThrowingCollector) {
            throw collector.error
        }
        pipeline.collect(collector)
        return Unit
    }

    // Hands the update to the store's actor and waits for its result.
    private suspend fun updateStore(scope: Scope, store: StoreEngine, transform: SuspendBlock): Any? {
        // The caller waits on this deferred, which the actor is expected to complete with the
        // update's result.
        val deferred = CompletableResult()
        val current = store.state.current()
        // The message carries the transform, the deferred, the state seen at send time and the
        // caller's context.
        val message = UpdateMessage(transform, deferred, current, scope.context)
        val actor = store.actor
        // trySend never suspends, so a full or closed queue is reported through the result instead
        // of waiting.
        val sent = (actor.queue as Pipe).trySend(message)
        if (sent is SendClosed) {
            // A closed queue rethrows its cause, or a ClosedSendChannelException when it was
            // closed without one.
            throw sent.cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (sent is SendFailed) {
            Errors.fail("Check failed.")
            return null
        }
        // Only the sender that moves the counter from 0 to 1 starts the actor job; for example, a
        // counter already at 2 means a job is running and this message just waits in the queue.
        if (((actor.counter as Box).value as AtomicInteger).getAndIncrement() == 0) {
            CoroutineHelpers.start(actor.scope as Scope, block = SwitchedJob(actor, null, 18))
        }
        // Suspends until the deferred completes and returns its value, or throws what it was
        // completed with.
        return deferred.await()
    }

    private suspend fun runMarked(scope: Any?, owner: ScrollingState, block: SuspendBlock): Any {
        // The flag reads true only while the block runs; finally resets it after normal
        // completion, an exception or cancellation.
        val inProgress = owner.inProgress
        inProgress.setValue(true)
        try {
            block.invoke(scope)
        } finally {
            inProgress.setValue(false)
        }
        return Unit
    }

    private suspend fun mutateLocked(owner: ScrollingState, priority: Priority, block: SuspendBlock): Any {
        val lock = owner.mutex
        val mutationScope = owner.scope
        // Uses the (second, third, switch) constructor, so the owner lands in second and the block
        // in third, which is exactly what case 10 reads.
        val marked = SwitchedCoroutine(owner, block, 10)
        // The marked block runs through LockedMutation with the given priority, the owner's mutex
        // and its scope.
        CoroutineKit.scope(LockedMutation(priority, lock, marked, mutationScope, null))
        return Unit
    }

    private suspend fun forwardInto(context: Context, stream: ForwardingStream, scope: SendScope): Any {
        // With an empty context the upstream is collected directly in the caller's context;
        // otherwise the work moves to the given context first.
        if (context == EmptyContext.INSTANCE) {
            stream.source.collect(SendingCollector(scope, 0))
        } else {
            CoroutineHelpers.switchContext(context, SwitchedTask(stream, scope, null, 21))
        }
        return Unit
    }

    /**
     * Same order as emitPress: emit first, then run the optional callback.
     */
    private suspend fun emitHover(sink: InteractionSink, interaction: HoverInteraction, onDone: Runnable?): Any {
        sink.emit(interaction)
        onDone?.run()
        return Unit
    }

    // Consumes the pipe; every element clears the pending flag and sends notifications if there are changes.
    private suspend fun drainApplyRequests(pipe: Pipe): Any {
        // The pipe is cancelled when draining ends, on both the normal path and the failure path.
        val cancellable: Cancellable = pipe
        try {
            val iterator = PipeIterator(pipe)
            // hasNext suspends until an element arrives or the pipe closes; the loop ends only
            // when the pipe closes.
            while (iterator.hasNext() as Boolean) {
                // The element's value is ignored; only its arrival triggers a check.
                iterator.next()
                // The pending flag is cleared before the change check and the notifications.
                ApplyFlags.pending.set(false)
                // The root's changes are read under the registry lock; null or empty changes skip
                // sending notifications.
                val hasChanges = synchronized(SnapshotRegistry.lock) {
                    val changes = SnapshotRegistry.root.changes
                    changes != null && changes.isNotEmpty()
                }
                if (hasChanges) {
                    SnapshotRegistry.sendNotifications()
                }
            }
        } catch (e: Throwable) {
            // A non-cancellation failure is wrapped in a CancellationException whose cause is the
            // original error.
            val cause = (e as? CancellationException)
                ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
            // The pipe is cancelled and then the original throwable is rethrown, not the wrapper.
            cancellable.cancel(cause)
            throw e
        }
        // Normal completion cancels the pipe with no cause.
        cancellable.cancel(null)
        return Unit
    }

    private suspend fun executeAction(callback: ActionCallback, point: ControlPoint): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val currentTimeMillis = System.currentTimeMillis()
            val actionInvocation: ActionInvocation<*> = callback.actionInvocation
            val timedCallback = TimedActionCallback(currentTimeMillis, callback, continuation, actionInvocation)
            try {
                // If execute throws synchronously, the continuation is resumed with that failure
                // and no cancellation listener is registered.
                point.execute(timedCallback)
            } catch (e: Exception) {
                continuation.resumeWith(Result.failure(e))
                return@suspendCancellableCoroutine
            }
            // Registered only after execute returns normally.
            continuation.invokeOnCancellation(SwitchedListener(10))
        }

    /**
     * TimeoutCancellationException is caught before Exception because it is a subclass of it;
     * reversing the catches would report timeouts as failures.
     */
    private suspend fun fetchListWithTimeout(callback: ResultCallback2, manager: DeviceManager, device: Device): Any {
        try {
            // Waits at most 10000 ms; a timeout reports an empty list as a success.
            val result = Timeouts.limit(10000L, DeviceQuery(manager, device, null, 0)) as List<*>
            callback.onResult(Result.success(result))
        } catch (e: TimeoutCancellationException) {
            callback.onResult(Result.success(emptyList<Any>()))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun fetchLongValue(manager: DeviceManager, device: Device, callback: ResultCallback2): Any {
        try {
            // No timeout is applied here; the Number result is converted to Long before being
            // wrapped.
            val longValue = (manager.client().fetchLong(device.id) as Number).toLong()
            callback.onResult(Result.success(LongValue(longValue)))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun fetchSessionWithTimeout(callback: ResultCallback2, manager: DeviceManager, device: Device): Any {
        try {
            // Waits at most 10000 ms; a timeout reports success with null.
            val result = Timeouts.limit(10000L, DeviceQuery(manager, device, null, 1)) as SessionInfo?
            callback.onResult(Result.success(result))
        } catch (e: TimeoutCancellationException) {
            callback.onResult(Result.success(null))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun fetchMediaInfo(manager: DeviceManager, device: Device, callback: BooleanCallback): Any {
        try {
            val client = manager.client()
            val id = device.id
            // Runs the client task in a child scope with no time limit.
            val result = CoroutineKit.scope(ClientTask(client, id, null, 7)) as MediaInfo?
            callback.onResult(Result.success(result))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun fetchNamesWithTimeout(callback: ResultCallback2, manager: DeviceManager, device: Device): Any {
        try {
            // Waits at most 5000 ms; unlike the other bounded calls, a timeout here is reported as
            // a failure whose message includes the timeout's message.
            val result = Timeouts.limit(5000L, DeviceQuery(manager, device, null, 2)) as List<String>

            // Each returned string becomes one NameItem in the same order, so an empty list gives
            // an empty NameList.
            val itemList = result.map { NameItem(it) }
            callback.onResult(Result.success(NameList(itemList)))
        } catch (e: TimeoutCancellationException) {
            callback.onResult(Result.failure(Exception("Operation timed out: ${e.message}")))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun fetchTransportInfo(manager: DeviceManager, device: Device, callback: ResultCallback2): Any {
        try {
            // A null transport result is passed on as a successful null.
            val result = manager.client().fetchTransport(device.id) as TransportInfo?
            callback.onResult(Result.success(result))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun fetchPlaybackStatus(manager: DeviceManager, device: Device, callback: ResultCallback2): Any {
        try {
            // The lazy service is resolved inside the try, so a failure while creating it also
            // reaches the callback.
            val value = manager.lazyPlayback.value as PlaybackService
            val result = CoroutineKit.scope(StatusQuery(value, device, null)) as PlaybackStatus?
            callback.onResult(Result.success(result))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun checkWithTimeout(callback: BooleanCallback, manager: DeviceManager, device: Device): Any {
        try {
            // Waits at most 5000 ms; a timeout is reported as success(false).
            val result = Timeouts.limit(5000L, DeviceQuery(manager, device, null, 3)) as Boolean

            callback.onResult(Result.success(result))
        } catch (e: TimeoutCancellationException) {
            callback.onResult(Result.success(false))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun sendRequest(manager: DeviceManager, device: Device, callback: ResultCallback2): Any {
        try {
            manager.client().sendRequest(device.id)
            // Success carries Unit and is reported only after sendRequest returns.
            callback.onResult(Result.success(Unit))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun runWithLongTimeout(callback: ResultCallback2, manager: DeviceManager, device: Device): Any {
        try {
            // Waits at most 30000 ms; the result is discarded, and both catches report failure, so
            // a timeout is not turned into a default.
            Timeouts.limit(30000L, DeviceQuery(manager, device, null, 4))
            callback.onResult(Result.success(Unit))
        } catch (e: TimeoutCancellationException) {
            callback.onResult(Result.failure(e))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    private suspend fun updateNumericValue(manager: DeviceManager, device: Device, numericValue: NumericValue): Any {
        // There is no try here, so an exception propagates out of invoke to the caller.
        manager.client().updateNumericValue(device.id, numericValue.value)
        return Unit
    }

    private suspend fun removeItem(client: DeviceClient, device: Device, itemId: String): Any {
        // Uses the given client directly instead of going through a manager.
        client.removeItem(device.id, itemId)
        return Unit
    }

    private suspend fun cancelRequest(manager: DeviceManager, device: Device, callback: ResultCallback2): Any {
        try {
            // Exceptions go to the callback as a failure; success carries Unit.
            manager.client().cancelRequest(device.id)
            callback.onResult(Result.success(Unit))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }

    /**
     * Not a suspend function; it is reached through the else branch for any switch value outside
     * 0–28.
     */
    private fun checkAvailability(manager: DeviceManager, device: Device, callback: BooleanCallback): Any {
        try {
            val available = manager.client().isAvailable(device.id) as Boolean
            callback.onResult(Result.success(available))
        } catch (e: Exception) {
            callback.onResult(Result.failure(e))
        }
        return Unit
    }
}
