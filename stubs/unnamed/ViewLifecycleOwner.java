// Replaces androidx.fragment's FragmentViewLifecycleOwner, inlined under another name: the lifecycle of a fragment's view.
package unnamed;

public final class ViewLifecycleOwner {
    public final Fragment fragment;
    public LifecycleRegistry lifecycle;

    public ViewLifecycleOwner(Fragment fragment) {
        this.fragment = fragment;
    }

    public void ensureInitialized() {
        if (lifecycle == null) {
            lifecycle = new LifecycleRegistry(this, true);
        }
    }
}
