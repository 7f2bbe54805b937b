package unnamed;

import android.util.Size;
import android.view.SurfaceHolder;

/**
 * Hands the player screen's surface to its core as it comes and goes.
 */
public final class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final BasePlayerActivity activity;
    public final int kind;

    public SurfaceHolderCallback(BasePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!activity.activityReady) return;
        activity.onSurfaceReady(holder);
        activity.surfaceAttached = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!activity.activityReady || width <= 0 || height <= 0) return;
        activity.getPlayerCore().setSurfaceSize(new Size(width, height));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.surfaceAttached = false;
        // As in onDestroy, only the session's owner detaches, so a newer owner keeps its surface.
        if (activity.activityReady && !activity.sessionReleased && activity.playbackSession.claimToken(activity.sessionOwnerToken)) {
            activity.getPlayerCore().detachSurface();
        }
    }
}
