/*
 * Adapts a FrameCallbackScheduler to FrameEndScheduler and describes itself as a bound reference
 * to the scheduler's scheduleFrameEndCallback. equals and hashCode both go through that reference,
 * so adapters compare by the equality the reference defines.
 */
package unnamed;

public final class FrameCallbackAdapter implements FrameEndScheduler, FunctionReferenceAdapter {
    public final FrameCallbackScheduler target;

    
    public FrameCallbackAdapter(FrameCallbackScheduler scheduler) {
        this.target = scheduler;
    }

    @Override
    public final FunctionRef getFunctionDelegate() {
        // A new reference object is built on each call, binding the target scheduler and the JVM
        // signature of the method.
        return new BoundFunctionReference(1, 0, FrameCallbackScheduler.class, this.target, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both interfaces; only then are their function delegates
        // compared.
        if ((obj instanceof FrameEndScheduler) && (obj instanceof FunctionReferenceAdapter)) {
            return getFunctionDelegate().equals(((FunctionReferenceAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
