// Replaces media3's audio sink routing-change listener, inlined under another name: the track's handler, the sink's listener and the output it updates.
package unnamed;

public final class RoutingChangeListener {
    public final Object handler;
    public final Object sinkListener;
    public final Object playerRef;

    public RoutingChangeListener(Object handler, Object sinkListener, Object playerRef) {
        this.handler = handler;
        this.sinkListener = sinkListener;
        this.playerRef = playerRef;
    }
}
