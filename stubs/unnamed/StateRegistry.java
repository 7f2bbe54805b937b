// Replaces androidx.savedstate's SavedStateRegistry, inlined under another name: providers that add to the saved instance state under their key.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
    public interface Provider {
        Bundle saveState();
    }

    public final LinkedHashMap<String, Provider> providers = new LinkedHashMap<>();
    public Bundle restoredState;

    public void registerProvider(String key, Provider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /**
     * Unlike androidx's SavedStateRegistry, which first copies restoredState's unclaimed entries
     * in, this saves providers only.
     */
    public void performSave(Bundle outState) {
        Bundle components = new Bundle();
        for (Map.Entry<String, Provider> entry : providers.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
