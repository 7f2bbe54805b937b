/*
 * Calls b() on itself, then stores the item in N, cast to SinkMessage.
 */
package unnamed;

public final class SinkDispatcher extends mb7 {

    public SinkDispatcher(sb7 args) {
        super(args);
    }

    public final void dispatch(SinkItem m) {
        this.b();
        SinkMessage.setItem((SinkMessage) this.N, m);
    }
}
