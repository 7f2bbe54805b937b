/*
 * Captures six values at construction and, when invoked with a Composer and an Integer, forwards
 * them with the Composer to BatchExecutor.execute, returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class BatchOperation implements SuspendFunction2 {
    public final boolean isSilent;
    public final boolean isLooping;
    public final boolean isMuted;
    public final OperationMode mode;
    public final int priority;
    public final int count;

    public BatchOperation(boolean z, boolean z2, boolean z3, OperationMode operationMode, int i, int i2) {
        this.isSilent = z;
        this.isLooping = z2;
        this.isMuted = z3;
        this.mode = operationMode;
        this.priority = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and null-checked; its value is not used. Invoke fails
        // if it is not an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit before updateChanged means, for example, priority 6 is passed as
        // 7, while 7 stays 7.
        int updateChanged = FlagUtils.updateChanged(this.priority | 1);
        BatchExecutor.execute(this.isSilent, this.isLooping, this.isMuted, this.mode, composer, updateChanged, this.count);
        return Unit.INSTANCE;
    }
}
