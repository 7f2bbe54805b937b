// Replaces the Compose runtime's composition observer, inlined under another name: handed to a composition task, which does not keep it.
package unnamed;

public final class ObserverTracker {
}
