// Replaces the firebase_crashlytics plugin's setCustomKey task, inlined under another name: the reporter keeps the key and value.
package unnamed;

import kotlin.Result;
import kotlin.Unit;

public final class ExecuteRunnable implements Runnable {
    public final String key;
    public final String value;
    public final SwitchGuard reply;
    public final CallbackTarget plugin;

    public ExecuteRunnable(String key, String value, SwitchGuard reply, CallbackTarget plugin) {
        this.key = key;
        this.value = value;
        this.reply = reply;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        try {
            AppRegistry.getInstance().session.core.metadata.customKeys.put(key, value);
            reply.invoke(Unit.INSTANCE);
        } catch (Exception e) {
            reply.invoke(new Result.Failure(e));
        }
    }
}
