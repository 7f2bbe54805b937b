/*
 * Saved coroutine state for MigrationConfig.handle, with result and label recording the suspension
 * point. invokeSuspend stores the resumed value and calls handle(null, this), so execution
 * continues from that label.
 */
package unnamed;

public final class ThumbnailStateContinuation extends ContextualContinuation {
    public MigrationConfig source;
    public Object result;
    public int label;
    public final MigrationConfig config;

    public ThumbnailStateContinuation(MigrationConfig migrationConfig, ContextualContinuation continuation) {
        super(continuation);
        this.config = migrationConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        return this.config.handle(null, this);
    }
}
