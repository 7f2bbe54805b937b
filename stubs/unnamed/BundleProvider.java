// Replaces androidx.savedstate's SavedStateProvider, inlined under another name: the state a component saves.
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle saveState();
}
