/*
 * Holds the arguments for a repeating schedule and starts it on the executor's scheduler when
 * asked, wrapping the command with the caller's callback in a ScheduledRunnable.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A scheduled task. */
public final class ScheduledTask implements TaskSource {

    public final int kind;
    public final ExecutorHolder executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduledTask(ExecutorHolder executor, Runnable command, long initialDelay, long period, TimeUnit unit, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture<?> schedule(TaskCallback callback) {
        // Kind 0 runs at a fixed rate and any other kind with a fixed delay. Example: with a
        // period of 10 s and a run of 4 s, fixed-rate runs start at 0, 10 and 20 s, fixed-delay
        // runs at 0, 14 and 28 s.
        switch (kind) {
            case 0:
                return executor.scheduler.scheduleAtFixedRate(
                        new ScheduledRunnable(executor, command, callback, 0),
                        initialDelay, period, unit);
            default:
                return executor.scheduler.scheduleWithFixedDelay(
                        new ScheduledRunnable(executor, command, callback, 2),
                        initialDelay, period, unit);
        }

    }

}
