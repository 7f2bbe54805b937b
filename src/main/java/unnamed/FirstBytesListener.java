/*
 * Posts one ActionTask with code 27 to the player's main handler the first time a positive byte
 * count is reported. The AtomicBoolean comes from the caller, so all listeners sharing it notify
 * at most once between them. The other callbacks only null-check dataSpec.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstBytesListener implements TransferListener {
    public final AtomicBoolean hasNotified;
    public final ExoMediaPlayer dataSourceHolder;
    public final Callback callback;

    public FirstBytesListener(AtomicBoolean atomicBoolean, ExoMediaPlayer exoMediaPlayer, Callback callback) {
        this.hasNotified = atomicBoolean;
        this.dataSourceHolder = exoMediaPlayer;
        this.callback = callback;
    }

    @Override
    public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        dataSpec.getClass();
        // A zero-byte report leaves the flag untouched. compareAndSet lets exactly one of several
        // concurrent callbacks win.
        if (bytesTransferred > 0 && this.hasNotified.compareAndSet(false, true)) {
            ExoMediaPlayer exoMediaPlayer = this.dataSourceHolder;
            ActionTask action = new ActionTask(exoMediaPlayer, this.callback, 27);
            // Posting moves the work off the transfer thread onto the handler's thread.
            exoMediaPlayer.mainHandler.post(action);
        }
    }

    @Override
    public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        dataSpec.getClass();
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        dataSpec.getClass();
    }

    @Override
    public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        dataSpec.getClass();
    }
}
