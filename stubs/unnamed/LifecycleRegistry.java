// Replaces androidx.lifecycle.LifecycleRegistry, inlined under another name: the current state of one owner.
package unnamed;

import android.os.Looper;

public final class LifecycleRegistry {
    public final Object owner;
    public final boolean enforceMainThread;
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public LifecycleRegistry(Object owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public void enforceMainThread(String methodName) {
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        enforceMainThread("handleLifecycleEvent");
        moveToState(event.getTargetState());
    }

    /**
     * Unlike androidx's LifecycleRegistry, which also moves its observers to the new state, this
     * stub keeps no observers and only stores the state.
     */
    public void moveToState(LifecycleState state) {
        if (currentState == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + state + ", but was " + currentState + " in component " + owner);
        }
        currentState = state;
    }
}
