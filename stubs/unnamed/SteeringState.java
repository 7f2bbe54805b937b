// Replaces media3's steering manifest tracker state, inlined under another name: its loader, reload handler and the request in flight.
package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

public final class SteeringState {
    public final Object callbacks;
    public Loader loader;
    public HandlerWrapper handler;
    public Object request;
    public Object response;
    public Object callback;
    public boolean loading;

    public SteeringState(Object callbacks) {
        this.callbacks = callbacks;
    }
}
