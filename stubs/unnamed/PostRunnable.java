// Replaces the firebase_crashlytics plugin's recordError task, inlined under another name: the reporter keeps the error's arguments (nothing sends them); the reply is posted on the main thread's handler.
package unnamed;

import android.os.Handler;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

public final class PostRunnable implements Runnable {
    public final Map arguments;
    public final CallbackTarget plugin;
    public final SwitchGuard reply;
    public final Handler mainHandler;
    public final int kind;

    public PostRunnable(Map arguments, CallbackTarget plugin, SwitchGuard reply, Handler mainHandler, int kind) {
        this.arguments = arguments;
        this.plugin = plugin;
        this.reply = reply;
        this.mainHandler = mainHandler;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object outcome;
        try {
            CrashReporter.Core core = AppRegistry.getInstance().session.core;
            synchronized (core) {
                core.recordedErrors.add(arguments);
            }
            outcome = Unit.INSTANCE;
        } catch (Exception e) {
            outcome = new Result.Failure(e);
        }
        Object answer = outcome;
        mainHandler.post(() -> reply.invoke(answer));
    }
}
