/*
 * Reports the system animator duration scale to Compose motion. The first getAnimatorDurationScale
 * call fetches or builds a shared state flow of the "animator_duration_scale" setting for this
 * context, stores its current value in scaleFactor, and launches ScaleUpdateTask in the recomposer
 * scope. Later calls only read scaleFactor. recomposer must be set before that first call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class MotionDurationScaleImpl implements DurationScaleElement {
    public CoroutineScope2 recomposer;
    public JobHandle durationJob;
    public final Context context;
    public final FloatHolder scaleFactor;

    public MotionDurationScaleImpl(Context context) {
        this.context = context;
        this.scaleFactor = new FloatHolder(1.0f);
    }

    @Override
    public final Object fold(BinaryOperation operation, Object initial) {
        // Folding visits this element as the only one in its context.
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext get(ContextKey key) {
        return CacheIndexLookup.get(this, key);
    }

    @Override
    public final float getAnimatorDurationScale() {
        // durationJob marks that setup is done; it stays null if the recomposer check below fails,
        // so the next call tries again.
        if (this.durationJob == null) {
            Context context = this.context;
            // One shared flow of the "animator_duration_scale" setting per context.
            LookupCache cache = DurationScaleFlows.cache;
            ValueFlow scaleFlow;
            synchronized (cache) {
                Object flow = cache.get(context);
                // The flow is built only on a cache miss, inside the lock, so each context gets
                // one flow.
                if (flow == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                    EventChannel channel = ChannelFactory.create(-1, 6, null);
                    Handler handler = HandlerFactory.create(Looper.getMainLooper());
                    SettingObserver observer = new SettingObserver(channel, handler, 1);
                    ScaleFlowProducer producer = new ScaleFlowProducer(contentResolver, uriFor, observer, channel, context, null);
                    LambdaFlow source = new LambdaFlow(26, producer);
                    RootJob rootJob = RootJobs.create();
                    DispatcherRef defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    ExecutionContext scopeContext = CacheIndexLookup.plus(rootJob, MainDispatcherHolder.main);
                    // The starting value is read straight from Settings, defaulting to 1.0f, so
                    // getValue has a value before the observer reports anything.
                    flow = FlowSharing.stateIn(source, new CoroutineScope2(scopeContext), new StartPolicy(),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                    cache.put(context, flow);
                }
                scaleFlow = (ValueFlow) flow;
            }
            // The value is copied into scaleFactor before the updater starts, so the first call
            // returns the current setting.
            float floatValue = ((Number) scaleFlow.getValue()).floatValue();
            this.scaleFactor.setFloat(floatValue);
            CoroutineScope2 scope = this.recomposer;
            // With no recomposer, CoroutineErrors.illegalState is called with the message and 0.0f
            // is returned.
            if (scope == null) {
                CoroutineErrors.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0f;
            }
            // After this, calls skip the block and return scaleFactor.
            this.durationJob = AsyncLauncher.launch(scope, null, null, new ScaleUpdateTask(scaleFlow, this, null, 29), 3);
        }
        return this.scaleFactor.getFloat();
    }

    @Override
    public final ExecutionContext plus(ExecutionContext other) {
        return CacheIndexLookup.plus(this, other);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        return CacheIndexLookup.minusKey(this, key);
    }
}
