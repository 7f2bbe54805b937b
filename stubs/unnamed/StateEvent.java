// Replaces an outside state event, inlined under another name; its listeners read nothing from it here.
package unnamed;

public final class StateEvent {
}
