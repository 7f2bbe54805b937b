/*
 * Holds a fixed dispatcher plus mutable callback, lock and closed fields, which start null and
 * false.
 */
package unnamed;

public final class StateHolder2 {
    public final k96 dispatcher;
    public y71 callback;
    public he5 lock;
    public boolean closed;

    public StateHolder2(k96 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
