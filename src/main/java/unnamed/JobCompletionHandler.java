/*
 * A one-argument callback whose caseIndex picks one of four separate jobs for the two captured
 * objects. They are: completing a pending future from a finished job, reading a store when a file
 * name matches, closing a queue and failing its waiting updates, and placing a layout element.
 * Each case returns Unit, and anything thrown in any case leaves invoke unwrapped through
 * sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class JobCompletionHandler extends ArityLambda implements ActionFunction2 {
    /**
     * 0, 1 and 2 select the matching case; any other value places capturedA.
     */
    public final int caseIndex;
    public final Object capturedA;
    public final Object capturedB;

    public JobCompletionHandler(Object capturedA, Object capturedB, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    Throwable cause = (Throwable) value;
                    CompletionState state = (CompletionState) this.capturedA;
                    // A non-null cause means the job failed: a cancellation cancels the waiting
                    // future, and any other error is set on it.
                    if (cause != null) {
                        if (cause instanceof CancellationException) {
                            state.done = true;
                            PendingCompletion pendingCompletion = state.waiter;
                            // The state's references are cleared only when this call actually
                            // completed the future; with no waiter, or with a future already done,
                            // they stay as they were.
                            if (pendingCompletion == null || !pendingCompletion.future.cancel(true)) {
                                return Unit.INSTANCE;
                            }
                            state.attached = null;
                            state.waiter = null;
                            state.extra = null;
                            return Unit.INSTANCE;
                        }
                        state.done = true;
                        PendingCompletion pendingCompletion2 = state.waiter;
                        if (pendingCompletion2 == null || !pendingCompletion2.future.setException(cause)) {
                            return Unit.INSTANCE;
                        }
                        state.attached = null;
                        state.waiter = null;
                        state.extra = null;
                        return Unit.INSTANCE;
                    }
                    DeferredLoad deferredLoad = (DeferredLoad) this.capturedB;
                    Object result = deferredLoad.getValue();
                    // With no cause, the outcome is read from capturedB. An unfinished job is an
                    // error, a Failure rethrows its exception, and any other result is unwrapped
                    // and set as the future's value.
                    if (result instanceof Incomplete) {
                        CoroutineErrors.fail("This job has not completed yet");
                        return null;
                    }
                    if (result instanceof Failure) {
                        throw ((Failure) result).exception;
                    }
                    Object data = StateFlowSymbols.unwrap(result);
                    state.done = true;
                    PendingCompletion pendingCompletion3 = state.waiter;
                    if (pendingCompletion3 == null || !pendingCompletion3.future.set(data)) {
                        return Unit.INSTANCE;
                    }
                    state.attached = null;
                    state.waiter = null;
                    state.extra = null;
                    return Unit.INSTANCE;
                }
                case 1: {
                    if (CertUtil.matches((String) value, ((File) this.capturedA).getName())) {
                        StoreReader reader = (StoreReader) this.capturedB;
                        Object readState = reader.source.read(Unit.INSTANCE);
                        // When the read suspends, a ReadTask for the reader is run through
                        // runInContext with EmptyContext; the value it yields is not used.
                        if (readState instanceof Suspended) {
                            ReadTask task = new ReadTask(reader, null, 11);
                            Object readValue = ((ReadResult) ContentUtil.runInContext(EmptyContext.INSTANCE, task)).value;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Throwable cause = (Throwable) value;
                    DelegatingFunction delegatingFunction = (DelegatingFunction) this.capturedA;
                    delegatingFunction.invoke(cause);
                    LoadControlBuilder loadControlBuilder = (LoadControlBuilder) this.capturedB;
                    ActorQueue actorQueue = (ActorQueue) loadControlBuilder.queue;
                    // The queue is closed before draining, and each message still in it has its
                    // deferred completed with a Failure; a null cause becomes a
                    // CancellationException.
                    actorQueue.close(cause, false);
                    while (true) {
                        Object received = actorQueue.receive();
                        // A Suspended receive means nothing is left in the queue, so draining
                        // stops.
                        if (received instanceof Suspended) {
                            received = null;
                        }
                        if (received == null) {
                            break;
                        }
                        CompletionMessage message = (CompletionMessage) received;
                        DeferredValue deferred = message.deferred;
                        Throwable error;
                        if (cause == null) {
                            error = new CancellationException("DataStore scope was cancelled before updateData could complete");
                        } else {
                            error = cause;
                        }
                        Failure failure = new Failure(error, false);
                        deferred.complete(failure);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    LayoutPlacer placer = (LayoutPlacer) value;
                    PlacementSpec spec = (PlacementSpec) this.capturedB;
                    Placeable placeable = (Placeable) this.capturedA;
                    // Places capturedA at offset (0, 0), using the fraction from capturedB.
                    placer.placeWithFraction(placeable, 0, 0, spec.fraction);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from the cases, checked or not and including a rethrown Failure
            // exception, leaves invoke exactly as it was thrown.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
