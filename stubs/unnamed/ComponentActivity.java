// Replaces androidx.activity's ComponentActivity, inlined under another name: saved-state providers, context-available, configuration and trim-memory listeners, and the view-model store. Also its activity-result registry: a request code's callback gets the result's data URI (null when cancelled).
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ComponentActivity extends Activity {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ContextListenerHolder contextHelper = new ContextListenerHolder();
    public final CopyOnWriteArrayList<Consumer<Object>> configurationChangedListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Consumer<Object>> trimMemoryListeners = new CopyOnWriteArrayList<>();
    public ViewModelStore viewModelStore;
    public final java.util.HashMap<Integer, ActionFunction2> resultCallbacks = new java.util.HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActionFunction2 callback = resultCallbacks.get(requestCode);
        if (callback != null) callback.invoke(resultCode == RESULT_OK && data != null ? data.getData() : null);
    }

    public static final class SavedStateController {
        public final StateRegistry registry = new StateRegistry();
    }

    public ViewModelStore getViewModelStore() {
        // Unlike androidx, this never throws before the activity is attached to its application
        // and never takes back a store kept across a configuration change. It makes a fresh store,
        // so view models do not outlive recreation.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedStateController.registry.restoredState = savedInstanceState;
        contextHelper.dispatchOnContextAvailable(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.performSave(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Consumer<Object> listener : configurationChangedListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (Consumer<Object> listener : trimMemoryListeners) {
            listener.accept(level);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contextHelper.context = null;
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }
}
