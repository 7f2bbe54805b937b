// Replaces a Compose modifier node that forwards position requests, inlined under another name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SeekController {
    public final CoroutineScope scope;

    public SeekController(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope getScope() {
        return scope;
    }
}
