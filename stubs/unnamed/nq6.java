// Stand-in for AndroidX Window's layout backend under an obfuscated name (not served): no device reports window layouts here.
package unnamed;

import android.app.Activity;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public interface nq6 {
    void b(Activity activity, Executor executor, Consumer<Object> listener);

    void c(Consumer<Object> listener);
}
