/*
 * Draws subtitles from an AssHandler on a transparent TextureView, with the drawing done on a
 * separate AssRenderThread. The thread is created and started when the surface texture becomes
 * available. Render requests, size changes and destruction are then sent to it as messages with
 * codes 2, 3 and 4 on its handler. The renderer field is null before the first texture and after
 * destruction, so calls made then are dropped. Once a renderer exists, its handler must already be
 * set, or each forwarding call throws an uninitialized-property exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.TextureView;

import io.github.dradavo.ass.media.AssHandler;
import kotlin.jvm.internal.Intrinsics;

public final class AssTextureView extends TextureView implements SubtitleRenderTarget, TextureView.SurfaceTextureListener {
    public final AssHandler assHandler;
    public AssRenderThread renderer;

    public AssTextureView(Context context, AssHandler assHandler) {
        super(context, null, 0);
        // Fails fast with a NullPointerException when no handler is passed.
        assHandler.getClass();
        this.assHandler = assHandler;
        // Non-opaque so that content beneath shows through wherever no subtitle is drawn.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    @Override
    public final void render(long time) {
        AssRenderThread renderThread = this.renderer;
        if (renderThread != null) {
            Handler handler = renderThread.handler;
            if (handler != null) {
                // Drops any render request still queued, so only the newest time is pending when
                // requests arrive faster than the thread draws them.
                handler.removeMessages(2);
                Handler handler2 = renderThread.handler;
                if (handler2 != null) {
                    handler2.obtainMessage(2, Long.valueOf(time)).sendToTarget();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        surfaceTexture.getClass();
        AssRenderThread renderThread = new AssRenderThread(surfaceTexture, i, i2, new AssRenderer(this.assHandler));
        this.renderer = renderThread;
        renderThread.start();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
        AssRenderThread renderThread = this.renderer;
        if (renderThread != null) {
            Handler handler = renderThread.handler;
            if (handler != null) {
                handler.sendEmptyMessage(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        }
        // Cleared so that later render and size calls are ignored until a new texture arrives;
        // returning true lets TextureView release the texture itself.
        this.renderer = null;
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        surfaceTexture.getClass();
        AssRenderThread renderThread = this.renderer;
        if (renderThread != null) {
            // The new size is stored on the thread before message 3 is sent.
            renderThread.width = i;
            renderThread.height = i2;
            Handler handler = renderThread.handler;
            if (handler != null) {
                handler.sendEmptyMessage(3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
    }
}
