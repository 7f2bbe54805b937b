// Stand-in for the share_plus plugin's ShareSuccessManager: the one share call waiting for the share sheet's answer, whether it has been answered, and the sheet's closing that answers it.
package unnamed;

import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareSuccessManager implements ActivityResultListener {
    public final AtomicBoolean isCalledBack = new AtomicBoolean(true);
    public StatusListener pendingResult;

    /** The sheet has closed: the waiting call gets the target the sheet reported, or "" if none was chosen. */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != yw1.SHARE_REQUEST) {
            return false;
        }
        if (isCalledBack.compareAndSet(false, true)) {
            pendingResult.onResult(SharePlusPendingIntent.result);
        }
        return true;
    }
}
