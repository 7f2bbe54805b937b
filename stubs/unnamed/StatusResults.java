// Replaces Play services' TaskUtil (not rebuilt), inlined under another name: completes a task from a call's status.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusResults {
    private StatusResults() {}

    public static void deliver(Status status, Object result, TaskCompleter completer) {
        if (status.isSuccess()) {
            completer.setResult(result);
        } else {
            completer.setException(new ApiException(status));
        }
    }
}
