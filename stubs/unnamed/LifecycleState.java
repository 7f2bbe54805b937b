// Replaces androidx.lifecycle.Lifecycle.State, inlined under another name.
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
