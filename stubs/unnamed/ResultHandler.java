// Replaces the in_app_purchase plugin's Pigeon completion callback (a Kotlin (Result<Unit>) -> Unit), inlined under another name: told the boxed result of a call to Dart.
package unnamed;

import kotlin.Result;

public interface ResultHandler {
    void deliver(Result<?> result);
}
