// Replaces the firebase_crashlytics plugin's setCrashlyticsCollectionEnabled task, inlined under another name: the reporter keeps the setting, which is answered back.
package unnamed;

import kotlin.Result;

public final class ToggleRunnable implements Runnable {
    public final boolean enabled;
    public final SwitchGuard reply;
    public final CallbackTarget plugin;

    public ToggleRunnable(boolean enabled, SwitchGuard reply, CallbackTarget plugin) {
        this.enabled = enabled;
        this.reply = reply;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        try {
            CrashReporter.Core core = AppRegistry.getInstance().session.core;
            core.collectionEnabled = enabled;
            reply.invoke(core.collectionEnabled);
        } catch (Exception e) {
            reply.invoke(new Result.Failure(e));
        }
    }
}
