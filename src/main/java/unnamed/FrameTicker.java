package unnamed;

import android.view.Choreographer;

/**
 * Runs one update pass of the danmaku engine a frame: the handler's pass (2101) posts this
 * callback again for the next frame.
 */
public final class FrameTicker implements Choreographer.FrameCallback {
    public final DanmakuEngine engine;

    public FrameTicker(DanmakuEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        engine.getHandler().obtainMessage(2101).sendToTarget();
    }
}
