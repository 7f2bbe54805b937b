package unnamed;

import kotlin.Unit;

/**
 * Composable adapter that forwards the captured arguments to SleepTimerMenu.
 */
public final class TrackingFunction implements SuspendFunction2 {
    public final boolean enabled;
    public final SleepTimerState scope;
    public final long timeoutMs;
    public final SleepTimerOptions options;
    public final ValueCallback onSuccess;
    public final Task onCancel;

    public TrackingFunction(boolean enabled, SleepTimerState scope, long timeoutMs, SleepTimerOptions options, ValueCallback onSuccess, Task onCancel, int flag) {
        this.enabled = enabled;
        this.scope = scope;
        this.timeoutMs = timeoutMs;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ab2 composer = (ab2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = ComposeFlags.updateChangedFlags(24577);
        SleepTimerMenuKt.SleepTimerMenu(this.enabled, this.scope, this.timeoutMs, this.options, this.onSuccess, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
