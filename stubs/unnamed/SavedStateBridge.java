// Replaces a saved-state provider lambda of androidx.fragment's FragmentActivity, inlined under another name; kind 2 lowers the fragments to CREATED before the state is saved.
package unnamed;

import android.os.Bundle;

import com.renvorio.capyplayer.MainActivity;

public final class SavedStateBridge implements StateRegistry.Provider {
    public final int kind;
    public final Object target;

    public SavedStateBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Bundle saveState() {
        MainActivity activity = (MainActivity) target;
        while (MainActivity.markFragmentsCreated(activity.fragmentController.host.fragmentManager)) {
        }
        activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        return new Bundle();
    }
}
