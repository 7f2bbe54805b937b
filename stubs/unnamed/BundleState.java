// Replaces lifecycle's SavedStateHandle, inlined under another name: the state a ViewModel restored from its saved Bundle.
package unnamed;

public final class BundleState {
    public MapSnapshot snapshot;
}
