// Replaces a library key read from a state flow, inlined under another name.
package unnamed;

public final class StateKey {
}
