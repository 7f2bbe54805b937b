// Replaces a library callback merged into MultiPurposeAdapter, inlined under another name: resolves a name to a handle that can be disposed.
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface CueFactory {
    DisposableHandle jniResolve(String name);
}
