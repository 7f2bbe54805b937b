package unnamed;

import android.app.Activity;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

/**
 * Kind 2 runs on the main thread after a final status other than TRUSTED: the activity in front
 * is sent to AppIntegrityActivity, unless it is that screen, which gets the status itself.
 */
public final class ResetCallbackTask implements Runnable {
    public final int kind;

    public ResetCallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Object front = AppIntegrity.contextRef.get();
                if (front instanceof Activity && !(front instanceof AppIntegrityActivity)) {
                    // Mask 2 keeps the cached package result; the recorded runtime status decides.
                    PlatformHelper.ensureIntegrity((Activity) front, false, null, 2);
                }
                return;
            }
        }
    }
}
