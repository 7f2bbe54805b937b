package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The picture-in-picture buttons of a player screen: 1 rewinds, 2 plays or pauses, 3 fast-forwards.
 */
public final class PipControlReceiver extends BroadcastReceiver {
    private static final long SEEK_STEP_MS = 10000L;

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
        switch (intent.getIntExtra("control", 0)) {
            case 1:
                core.seekTo(Math.max(0L, core.getPosition() - SEEK_STEP_MS));
                break;
            case 2:
                if (core.isPlaying()) {
                    core.pause();
                } else {
                    core.prepare();
                }
                break;
            case 3:
                core.seekTo(core.getPosition() + SEEK_STEP_MS);
                break;
            default:
                return;
        }
        // The play/pause button shows the new state.
        activity.updatePipParams();
    }
}
