// Replaces androidx.lifecycle.LifecycleOwner, inlined under another name: the holder of a lifecycle.
package unnamed;

public interface ParentProvider {
    StreamBuilder getParent();
}
