/*
 * A Guava Supplier whose get depends on kind. Kind 0 unwraps the source's Maybe into a
 * SnapshotRecord, or null when it is empty. Any other kind schedules a command wrapping OnSuccess
 * on the UserService's scheduler, 10 seconds ahead, and returns a cancellable handle that pairs
 * the command with its future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SupplierAdapter implements com.google.common.base.Supplier {
    public final int kind;
    public final com.google.common.base.Supplier source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object companion = SnapshotService.Companion;
                return (SnapshotRecord) ((Maybe) this.source.get()).getOrNull();
            default:
                UserService userService = (UserService) this.source.get();
                // getClass() makes a null UserService throw NullPointerException here, before
                // scheduling.
                userService.getClass();
                OnSuccess onSuccess = OnSuccess.INSTANCE;
                ScheduledCommand commandResult = new ScheduledCommand(onSuccess);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;

                // 10000 milliseconds is a 10-second delay, and each get call schedules a fresh
                // command.
                ScheduledFuture scheduledFuture = userService.scheduler.schedule(commandResult, 10000L, timeUnit);
                return new CancellableScheduledFuture(commandResult, scheduledFuture);
        }
    }

    public SupplierAdapter(com.google.common.base.Supplier supplier, int i) {
        this.kind = i;
        this.source = supplier;
    }
}
