/*
 * Forwards surface events from a TextureView or a SurfaceHolder to a PlaybackItem. A new texture
 * is wrapped in a Surface that is passed to setSurface and stored on the item. Every size change
 * goes to onSurfaceSizeChanged, and destruction reports a 0×0 size. The SurfaceHolder callbacks
 * only report sizes and never set a surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceListener implements VideoOutputListener, PlayerEventListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final PlaybackItem owner;

    public SurfaceListener(PlaybackItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Surface surface = new Surface(surfaceTexture);
        this.owner.setSurface(surface);
        this.owner.surface = surface;
        this.owner.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlaybackItem playbackItem = this.owner;
        // The surface is detached before the 0×0 size is reported; returning true lets TextureView
        // release the texture.
        playbackItem.setSurface(null);
        playbackItem.onSurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.owner.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.owner.onSurfaceSizeChanged(0, 0);
    }
}
