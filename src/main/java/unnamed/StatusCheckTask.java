package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * The integrity check as AppIntegrity schedules it. Kind 0 runs the check on the scheduler thread
 * and applies its status. Kinds 1 and 2 are the 500 ms retries of a PENDING libapp.so and native
 * status, and kind 3 the 45 s re-check: each asks for a new kind 0 run through scheduleCheck.
 */
public final class StatusCheckTask implements Runnable {
    public final Context context;
    public final int kind;

    public StatusCheckTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppIntegrity.checkRequested.set(false);
                // The status is stamped with the time the check began.
                long startedMs = SystemClock.elapsedRealtime();
                AppIntegrity.INSTANCE.applyStatus(AppIntegrity.checkIntegrity(this.context), startedMs);
                AppIntegrity.checkQueued.set(false);
                // A request made while this check ran gets a run of its own.
                if (AppIntegrity.checkRequested.get()) {
                    AppIntegrity.scheduleCheck(this.context);
                }
                return;
            }
            case 3:
                // The periodic re-check runs only while one of the app's activities is resumed.
                if (AppIntegrity.active) {
                    AppIntegrity.scheduleCheck(this.context);
                }
                return;
            default:
                AppIntegrity.scheduleCheck(this.context);
                return;
        }
    }
}
