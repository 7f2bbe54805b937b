// Replaces media3's SystemHandlerWrapper, inlined under another name: posts to the Handler it wraps.
package unnamed;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void removeAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
