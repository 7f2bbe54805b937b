// Stand-in for a library's event collector lambdas (inlined under another name): the scope and owner an event is handed to, by kind.
package unnamed;

public final class EventCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final Object receiver;
    public final Object owner;
    public final int kind;

    public EventCollector(Object receiver, Object owner, int kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.kind = kind;
    }

    // The screens these events would reach are the library's; here an event is taken and dropped.
    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
