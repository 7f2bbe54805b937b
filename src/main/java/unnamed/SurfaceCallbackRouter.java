/*
 * Adapts SurfaceHolder callbacks to one of two targets chosen by type: 0 casts the callback to
 * VideoPlayer, and any other value casts it to FlutterRenderSurface. For the video player, a
 * surface is attached only after its PlaybackSession accepts the media id. Size changes are
 * forwarded once attached, and destruction releases the player when the session detaches. For the
 * Flutter surface, availability is tracked in surfaceAvailable, and events reach the
 * FlutterRenderer only when one is set and the surface is not disabled.
 */
package unnamed;

import android.util.Size;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Routes {@link SurfaceHolder.Callback} invocations to the original callback.
 */
public final class SurfaceCallbackRouter implements SurfaceHolder.Callback
{

    /**
     * The callback is cast per type in each method, so a target that does not match the type
     * throws ClassCastException.
     */
    public final KeyEvent.Callback callback;
    public final int type;


    public SurfaceCallbackRouter(KeyEvent.Callback callback, int type)
    {
        this.type = type;
        this.callback = callback;
    }


    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder)
    {
        switch (type) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer)callback;
                // getClass forces a NullPointerException on a null holder.
                surfaceHolder.getClass();
                // A disposed player ignores the event and leaves the session untouched.
                if (videoPlayer.isDisposed) {
                    return;
                }

                PlaybackSession playbackSession = videoPlayer.playbackSession;
                if (playbackSession == null) {
                    // A null session is passed to ex2.c0, and then throw null raises
                    // NullPointerException if that call returns.
                    ex2.c0("playbackSession");
                    throw null;
                }

                // surfaceReady is set only when acquire succeeds. surfaceChanged reads it to
                // choose between attaching and resizing.
                if (playbackSession.acquire(videoPlayer.mediaId)) {
                    videoPlayer.surfaceReady = true;
                    videoPlayer.attachSurface(surfaceHolder);
                }
                return;
            }
        }

        FlutterRenderSurface surface = (FlutterRenderSurface)callback;
        // surfaceAvailable is set before the renderer check, so the flag is recorded even when no
        // renderer is set or the surface is disabled.
        surface.surfaceAvailable = true;
        if (surface.flutterRenderer == null || surface.disabled) {
            return;
        }

        surface.attachRenderer();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder,
                               int format,
                               int width,
                               int height)
    {
        switch (type) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer)callback;
                surfaceHolder.getClass();
                Object mediaId = videoPlayer.mediaId;
                if (videoPlayer.isDisposed) {
                    return;
                }

                PlaybackSession playbackSession = videoPlayer.playbackSession;
                if (playbackSession == null) {
                    ex2.c0("playbackSession");
                    throw null;
                }

                // If the session does not already own this media id, the code tries to acquire it,
                // and a failed acquire drops the change.
                if (!playbackSession.isOwner(mediaId)) {
                    PlaybackSession playbackSession2 = videoPlayer.playbackSession;
                    if (playbackSession2 == null) {
                        ex2.c0("playbackSession");
                        throw null;
                    }
                    if (!playbackSession2.acquire(mediaId)) {
                        return;
                    }
                }

                // A change that arrives without a prior successful create attaches the surface.
                // Later changes only resize and reapply pendingPosition.
                if (!videoPlayer.surfaceReady) {
                    videoPlayer.surfaceReady = true;
                    videoPlayer.attachSurface(surfaceHolder);
                } else {
                    videoPlayer.player().setSurfaceSize(new Size(width, height));
                    videoPlayer.updateState(videoPlayer.pendingPosition);
                }
                return;
            }
        }

        FlutterRenderSurface surface = (FlutterRenderSurface)callback;
        FlutterRenderer renderer = surface.flutterRenderer;
        if (renderer == null || surface.disabled) {
            return;
        }

        if (renderer != null) {
            // The new width and height are passed to onSurfaceChanged on the renderer's a member.
            // The format argument is not used.
            renderer.a.onSurfaceChanged(width, height);
        } else {
            ErrorUtils.illegalState("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder)
    {
        switch (type) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer)callback;
                surfaceHolder.getClass();
                // surfaceReady is cleared before the disposed check, so it is reset even for
                // disposed players.
                videoPlayer.surfaceReady = false;
                if (videoPlayer.isDisposed) {
                    return;
                }

                PlaybackSession playbackSession = videoPlayer.playbackSession;
                if (playbackSession == null) {
                    ex2.c0("playbackSession");
                    throw null;
                }

                // The player is released only when detach returns true.
                if (playbackSession.detach(videoPlayer.mediaId)) {
                    videoPlayer.player().release();
                }
                return;
            }
        }

        FlutterRenderSurface surface = (FlutterRenderSurface)callback;
        // surfaceAvailable is cleared before the renderer check, for the same reason as in
        // surfaceCreated.
        surface.surfaceAvailable = false;
        FlutterRenderer renderer = surface.flutterRenderer;
        if (renderer == null || surface.disabled) {
            return;
        }

        if (renderer != null) {
            renderer.h();
        } else {
            ErrorUtils.illegalState("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
        }
    }

}
