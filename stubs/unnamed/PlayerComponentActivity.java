// Replaces the lifecycle of androidx.activity's ComponentActivity for the player screens, inlined under another name: a registry that follows the activity's callbacks, and its lifecycleScope.
package unnamed;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class PlayerComponentActivity extends ComponentActivity {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    // Cancelled when the activity is destroyed.
    public final CoroutineScope lifecycleScope = ScopeFactory.create(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        ScopeFactory.cancel(lifecycleScope, null);
        super.onDestroy();
    }
}
