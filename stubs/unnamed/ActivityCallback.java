// Replaces the listener lambdas of androidx.fragment's FragmentActivity, inlined under another name: a configuration change (kind 0) or trim-memory call (kind 1) marks the fragment state as not saved.
package unnamed;

import com.renvorio.capyplayer.MainActivity;

import java.util.function.Consumer;

public final class ActivityCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((MainActivity) target).fragmentController.ensureState();
    }
}
