// Stand-in for the firebase_core plugin's task-to-reply step: answers a call once its task completes.
package unnamed;

import kotlin.Result;

public final class ResultHelper {
    private ResultHelper() {}

    public static void deliverResult(PendingTask task, SwitchGuard reply) {
        if (task.isSuccess()) {
            reply.invoke(task.getValue());
        } else {
            reply.invoke(new Result.Failure(task.getException()));
        }
    }
}
