package unnamed;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Makes one of the danmaku engine's lazy parts: type 0 the update handler on the engine's worker
 * thread, any other type the frame ticker.
 */
public final class EngineComponentFactory implements Function0<Object> {
    public final DanmakuEngine engine;
    public final int type;

    public EngineComponentFactory(DanmakuEngine engine, int type) {
        this.engine = engine;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        if (type == 0) {
            return new DanmakuUpdateHandler(engine, ((HandlerThread) engine.cache.getValue()).getLooper());
        }
        return new FrameTicker(engine);
    }
}
