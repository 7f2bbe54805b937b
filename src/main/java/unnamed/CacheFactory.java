package unnamed;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Makes the danmaku engine's worker thread, started, on first use; its looper runs the update
 * handler.
 */
public final class CacheFactory implements Function0<Object> {
    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final HandlerThread thread = new HandlerThread("DanmakuEngine");
        thread.start();
        return thread;
    }
}
