package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Contract for registering a ResultCallback, either on its own or together with a Context and an
 * Executor.
 */
public interface ResultCallbackRegistrar {
    void registerCallback(ResultCallback callback);
    void registerCallbackOn(Context context, Executor executor, ResultCallback callback);
}
