// Replaces androidx.savedstate's SavedStateRegistry internals, inlined under another name: the state providers registered by key, under one lock, and the state restored for them.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateStore {
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public boolean restored;
    public android.os.Bundle restoredState;
    public boolean allowingSavingState = true;
}
