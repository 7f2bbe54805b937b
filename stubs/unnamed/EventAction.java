// Replaces one of media3's ListenerSet.Event lambdas, inlined under another name: which analytics event is raised.
package unnamed;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
