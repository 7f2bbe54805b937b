// Replaces the firebase_crashlytics plugin's report tasks (Crashlytics can't run here): the recorded errors are the unsent reports. Kind 0 tells whether there are any, 1 sends (nothing is sent from here, so they stay), 2 deletes them, 3 tells whether the last run crashed (no crash handler runs here, so it never did).
package unnamed;

import kotlin.Result;
import kotlin.Unit;

public final class UnsentReportsTask implements Runnable {
    public final SwitchGuard reply;
    public final CallbackTarget plugin;
    public final int kind;

    public UnsentReportsTask(SwitchGuard reply, CallbackTarget plugin, int kind) {
        this.reply = reply;
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            CrashReporter.Core core = AppRegistry.getInstance().session.core;
            Object answer = Unit.INSTANCE;
            synchronized (core) {
                if (kind == 0) {
                    answer = !core.recordedErrors.isEmpty();
                } else if (kind == 2) {
                    core.recordedErrors.clear();
                } else if (kind == 3) {
                    answer = false;
                }
            }
            reply.invoke(answer);
        } catch (Exception e) {
            reply.invoke(new Result.Failure(e));
        }
    }
}
