// Replaces androidx.savedstate's Recreator.SavedStateProvider, inlined under another name: saves the names of the classes to build again when the owner is recreated.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RecreationProvider implements BundleProvider {
    public final Set<String> classNames = new LinkedHashSet<>();

    public RecreationProvider(MultiRoleWrapper registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classNames));
        return bundle;
    }
}
