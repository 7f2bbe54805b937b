package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The player screen's binding to PlaybackBackgroundService; the service attaches the session itself
 * from the start intent, so the screen only keeps the binder.
 */
public final class PlaybackServiceConnection implements ServiceConnection {
    public final int kind;
    public final BasePlayerActivity activity;

    public PlaybackServiceConnection(int kind, BasePlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.serviceBinder = (PlaybackBinder) binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.serviceBinder = null;
    }
}
