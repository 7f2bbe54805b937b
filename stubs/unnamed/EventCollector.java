// Stand-in for a library's event collector lambdas (inlined under another name): the scope and owner an event is handed to, by kind.
package unnamed;

public final class EventCollector {
    public final Object receiver;
    public final Object owner;
    public final int kind;

    public EventCollector(Object receiver, Object owner, int kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.kind = kind;
    }
}
