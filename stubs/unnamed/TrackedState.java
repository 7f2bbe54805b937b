// Replaces Compose's state object (inlined under another name): a value a snapshot records reads of.
package unnamed;

public interface TrackedState {
}
