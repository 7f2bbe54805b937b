package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import kotlin.Unit;

/** The integrity screen's button actions: kind 0 checks again, kind 1 opens the app's store page. */
public final class RetryClickListener implements Task {
    public final AppIntegrityActivity activity;
    public final int kind;

    public RetryClickListener(AppIntegrityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            activity.startVerification();
            return Unit.INSTANCE;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException noStore) {
            // Without an app store the screen simply stays.
        }
        return Unit.INSTANCE;
    }
}
