/*
 * Contract for registering a Consumer listener together with a Context and the Executor it runs
 * on, and for removing it later.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    void addListener(Context context, Executor executor, androidx.core.util.Consumer listener);

    void removeListener(androidx.core.util.Consumer listener);
}
