/*
 * A click listener that runs its stored Task on every click, whatever view is passed in.
 */
package unnamed;

import android.view.View;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

public final class RetryClickListener2 implements View.OnClickListener {
    public final Task callback;

    public RetryClickListener2(Task callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int flags = AppIntegrityActivity.stability;
        callback.invoke();
    }
}
