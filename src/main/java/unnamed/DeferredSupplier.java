/*
 * Supplies one of two values, chosen by kind. For kind 0 it returns a SnapshotUploader over the
 * source list. For any other kind it builds a future chain from an UploadDependencies source: an
 * API call on the held client, then a fallback wrapper, then an UploadStep, with each stage run as
 * a listener of the one before it on the dependency executor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmk;

import java.util.ArrayList;

public final class DeferredSupplier implements com.google.common.base.Supplier {

        public final int kind;
        public final Object source;

        public DeferredSupplier(int kind, Object source) {
            this.kind = kind;
            this.source = source;
        }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Object sentinel = SnapshotDefaults.sentinel;
                return new SnapshotUploader((ArrayList) source);
            default:
                UploadDependencies dependencies = (UploadDependencies) source;
                BackgroundExecutor executor = (BackgroundExecutor) dependencies.executorProvider.get();
                // Both provider results go through getClass(), so a null executor or holder fails
                // here with a NullPointerException before any call is made.
                executor.getClass();
                MeasurementClientHolder holder = (MeasurementClientHolder) dependencies.clientProvider.get();
                holder.getClass();
                ApiClient client = holder.client;
                ApiCallBuilder builder = ApiCallBuilder.builder();
                builder.runner = new ApiCallRunner(21, client);
                builder.features = new ApiFeature[]{MeasurementFeatures.PRIMARY};
                builder.autoResolveMissingFeatures = false;
                FutureResult result = MeasurementClientHolder.asFuture(client.execute(0, builder.build()));
                Class<zzmk> fallbackType = zzmk.class;
                FallbackFunctions fallback = FallbackFunctions.EMPTY;
                FallbackFuture withFallback = new FallbackFuture(result, fallbackType, fallback);
                // Listeners are attached in pipeline order: the fallback wrapper completes from
                // result, chained completes from the wrapper, and the ResultObserver runs on the
                // executor once chained completes.
                result.addListener(withFallback, ExecutorUtil.propagating(executor, withFallback));
                UploadStep step = new UploadStep(1, dependencies);
                int mode = ChainedFutureBase.MODE;
                ChainedFuture chained = new ChainedFuture(withFallback, step);
                withFallback.addListener(chained, ExecutorUtil.propagating(executor, chained));
                chained.addListener(new ResultObserver(5, chained), executor);
                return chained;
        }
    }
}
