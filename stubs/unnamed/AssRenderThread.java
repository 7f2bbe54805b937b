// Stand-in for the ASS subtitle render thread (EGL drawing through libass): no native renderer here, so frames draw nothing.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

public final class AssRenderThread extends HandlerThread {
    public final SurfaceTexture surfaceTexture;
    public final AssRenderer renderer;
    public volatile int width;
    public volatile int height;
    public volatile Handler handler;

    public AssRenderThread(SurfaceTexture surfaceTexture, int width, int height, AssRenderer renderer) {
        super("AssRenderThread");
        this.surfaceTexture = surfaceTexture;
        this.width = width;
        this.height = height;
        this.renderer = renderer;
    }

    @Override
    protected void onLooperPrepared() {
        // 2 renders a time and 3 follows a resize: nothing to draw with; 4 ends the thread.
        handler = new Handler(getLooper(), msg -> {
            if (msg.what == 4) {
                quitSafely();
            }
            return true;
        });
    }
}
