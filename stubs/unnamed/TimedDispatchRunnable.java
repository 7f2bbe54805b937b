// Replaces media3's VideoRendererEventListener.EventDispatcher lambda, inlined under another name: tells the listener that the first frame was rendered.
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class TimedDispatchRunnable implements Runnable {
    public final MultiRoleWrapper dispatcher;
    public final Object output;
    public final long renderTimeMs;

    public TimedDispatchRunnable(MultiRoleWrapper dispatcher, Object output, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        ((VideoRendererEventListener) dispatcher.secondary).onRenderedFirstFrame(output, renderTimeMs);
    }
}
