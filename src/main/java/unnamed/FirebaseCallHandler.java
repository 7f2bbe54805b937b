/*
 * Sends platform-channel calls of one fixed kind to background tasks. onMessage reads arguments by
 * position from the incoming List and casts the stored owner to CallbackTarget. It then hands the
 * arguments, the target and the guarded reply to a task object. The handler keeps no state between
 * messages beyond the two final fields set at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Handles one incoming channel message, with kind picking the operation. Every case wraps reply in
 * SwitchGuard with its own code and runs the work on FlutterFirebasePlugin.cachedThreadPool,
 * so j returns without waiting for the work.
 */
public final class FirebaseCallHandler implements BasicChannel.Handler {
    /**
     * Picks the branch onMessage runs: 0 to 7 each have their own case, and any other value goes
     * to the default branch.
     */
    public final int kind;
    /**
     * Stored as CallbackOwner but cast to CallbackTarget on every message, so an owner of another
     * type fails with ClassCastException on each call rather than at construction.
     */
    public final CallbackOwner channel;

    public FirebaseCallHandler(CallbackOwner callbackOwner, int i) {
        this.kind = i;
        this.channel = callbackOwner;
    }

    @Override
    public final void onMessage(Object obj, ReplyCallback reply) {
        Object objectDiscriminator;
        switch (this.kind) {
            case 0:
                // Case 0 expects a List whose first two items are strings, type then message. The
                // getClass calls throw NullPointerException at once on a null message or null
                // item, and a list shorter than two throws IndexOutOfBoundsException before any
                // task is queued.
                obj.getClass();
                List list = (List) obj;
                Object objectDiscriminator2 = list.get(0);
                objectDiscriminator2.getClass();
                String type = (String) objectDiscriminator2;
                Object objectDiscriminator3 = list.get(1);
                objectDiscriminator3.getClass();
                String message = (String) objectDiscriminator3;
                SwitchGuard reply3 = new SwitchGuard(reply, 24);
                objectDiscriminator = this.channel;
                CallbackTarget target = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService = FlutterFirebasePlugin.cachedThreadPool;
                executorService.execute(new ExecuteRunnable(type, message, reply3, target));
                break;
            // Cases 1, 2, 3 and 6 read no arguments and differ only in the SwitchGuard code and
            // the mode number given to UnsentReportsTask: 3, 1, 0 and 2 in that order.
            case 1:
                SwitchGuard reply4 = new SwitchGuard(reply, 21);
                objectDiscriminator = this.channel;
                CallbackTarget target2 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService2 = FlutterFirebasePlugin.cachedThreadPool;
                executorService2.execute(new UnsentReportsTask(reply4, target2, 3));
                break;
            case 2:
                SwitchGuard reply5 = new SwitchGuard(reply, 22);
                objectDiscriminator = this.channel;
                CallbackTarget target3 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService3 = FlutterFirebasePlugin.cachedThreadPool;
                executorService3.execute(new UnsentReportsTask(reply5, target3, 1));
                break;
            case 3:
                SwitchGuard reply6 = new SwitchGuard(reply, 20);
                objectDiscriminator = this.channel;
                CallbackTarget target4 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService4 = FlutterFirebasePlugin.cachedThreadPool;
                executorService4.execute(new UnsentReportsTask(reply6, target4, 0));
                break;
            case 4:
                // Case 4 reads a Map from the first list item. A Handler bound to the main Looper
                // is built anew for each message and passed to PostRunnable with the map, target
                // and reply.
                obj.getClass();
                Object objectDiscriminator4 = ((List) obj).get(0);
                objectDiscriminator4.getClass();
                Map db = (Map) objectDiscriminator4;
                SwitchGuard reply7 = new SwitchGuard(reply, 23);
                objectDiscriminator = this.channel;
                CallbackTarget target5 = (CallbackTarget) objectDiscriminator;
                Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                ExecutorService executorService5 = FlutterFirebasePlugin.cachedThreadPool;
                executorService5.execute(new PostRunnable(db, target5, reply7, mainThreadHandler, 2));
                break;
            case 5:
                // Case 5 and the default both read one string from the first item and run
                // DispatchRunnable2: mode 4 here, mode 3 in the default.
                obj.getClass();
                Object objectDiscriminator5 = ((List) obj).get(0);
                objectDiscriminator5.getClass();
                String type2 = (String) objectDiscriminator5;
                SwitchGuard reply8 = new SwitchGuard(reply, 18);
                objectDiscriminator = this.channel;
                CallbackTarget target6 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService6 = FlutterFirebasePlugin.cachedThreadPool;
                executorService6.execute(new DispatchRunnable2(type2, reply8, 4));
                break;
            case 6:
                SwitchGuard reply9 = new SwitchGuard(reply, 19);
                objectDiscriminator = this.channel;
                CallbackTarget target7 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService7 = FlutterFirebasePlugin.cachedThreadPool;
                executorService7.execute(new UnsentReportsTask(reply9, target7, 2));
                break;
            case 7:
                // Unboxes the first item to a primitive boolean, so a null or non-Boolean item
                // throws before anything is queued.
                obj.getClass();
                Object objectDiscriminator6 = ((List) obj).get(0);
                objectDiscriminator6.getClass();
                boolean z = ((Boolean) objectDiscriminator6).booleanValue();
                SwitchGuard reply10 = new SwitchGuard(reply, 25);
                objectDiscriminator = this.channel;
                CallbackTarget target8 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService8 = FlutterFirebasePlugin.cachedThreadPool;
                executorService8.execute(new ToggleRunnable(z, reply10, target8));
                break;
            // Reached for any kind outside 0 to 7, including negative values.
            default:
                obj.getClass();
                Object objectDiscriminator7 = ((List) obj).get(0);
                objectDiscriminator7.getClass();
                String type3 = (String) objectDiscriminator7;
                SwitchGuard reply11 = new SwitchGuard(reply, 26);
                objectDiscriminator = this.channel;
                CallbackTarget target9 = (CallbackTarget) objectDiscriminator;
                ExecutorService executorService9 = FlutterFirebasePlugin.cachedThreadPool;
                executorService9.execute(new DispatchRunnable2(type3, reply11, 3));
                break;
        }
    }
}
