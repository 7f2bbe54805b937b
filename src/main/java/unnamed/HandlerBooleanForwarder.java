/*
 * Turns a boolean result into a Handler message with what code 1 and a boxed Boolean payload.
 * Handling then happens on the host handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerBooleanForwarder implements BooleanCallback {
    public final HandlerHost host;

    public HandlerBooleanForwarder(HandlerHost host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean z) {
        Boolean value = Boolean.valueOf(z);
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, value));
    }
}
