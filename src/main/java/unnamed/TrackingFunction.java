/*
 * Stores the arguments for the SleepTimerMenu composable so it can be called later as a
 * two-argument function. invoke casts its first argument to the composer type and calls
 * SleepTimerMenu with the six stored values and that composer.
 */
package unnamed;

import kotlin.Unit;

public final class TrackingFunction implements SuspendFunction2 {
    public final boolean enabled;
    public final bw2 scope;
    public final long timeoutMs;
    public final SleepTimerOption options;
    public final ChangeCallback onSuccess;
    public final m92 onCancel;

    public TrackingFunction(boolean enabled, bw2 scope, long timeoutMs, SleepTimerOption options, ChangeCallback onSuccess, m92 onCancel, int flag) {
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
        // The changed flags passed on come from a fixed constant through
        // CertUtil.updateChangedFlags, not from changedArg, which is only unboxed.
        int changed = CertUtil.updateChangedFlags(24577);
        SleepTimerMenuKt.SleepTimerMenu(this.enabled, this.scope, this.timeoutMs, this.options, this.onSuccess, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
