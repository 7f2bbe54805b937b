// Replaces a context-available lambda of androidx.fragment's FragmentActivity, inlined under another name; kind 1 attaches the fragment host.
package unnamed;

import com.renvorio.capyplayer.MainActivity;

public final class ContextAwareCallback implements ContextListenerHolder.Listener {
    public final Object target;
    public final int kind;

    public ContextAwareCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(ComponentActivity context) {
        ((MainActivity) target).fragmentController.attachHost();
    }
}
