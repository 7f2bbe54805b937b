// Replaces an outside activity host, inlined under another name: its context and executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ActivityHost {
    public final Context context;
    public final Executor executor;

    public ActivityHost(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
