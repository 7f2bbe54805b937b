package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The picture-in-picture buttons of a player screen: 1 rewinds, 2 plays or pauses, 3 fast-forwards.
 */
public final class PipControlReceiver extends BroadcastReceiver {
    public final int kind;
    public final BasePlayerActivity activity;

    public PipControlReceiver(int kind, BasePlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!activity.activityReady || activity.sessionReleased) return;
        PlaybackController core = activity.getPlayerCore();
        // The skips are the player settings' (10 s where none is set).
        PlayerGestureSettings gestures = MultiPurposeAdapter.gestureOptionsFrom(new PlayerSettings(activity.getLaunchPayload().playerSettings));
        switch (intent.getIntExtra("control", 0)) {
            case 1:
                core.seekTo(Math.max(0L, core.getPosition() - gestures.skipBackwardSeconds * 1000L));
                break;
            case 2:
                if (core.isPlaying()) {
                    core.pause();
                } else {
                    core.prepare();
                }
                break;
            case 3:
                core.seekTo(core.getPosition() + gestures.skipForwardSeconds * 1000L);
                break;
            default:
                return;
        }
        // The play/pause button shows the new state.
        activity.updatePipParams();
    }
}
