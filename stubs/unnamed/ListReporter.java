// Stand-in for the shared_preferences plugin's DataStore store (io.flutter.plugins.sharedpreferences, not served): its list encoder and string write.
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListReporter {
    Formatter getFormatter();

    Object report(String key, String value, Continuation<? super kotlin.Unit> continuation);

    interface Formatter {
        String format(List<?> list);
    }
}
