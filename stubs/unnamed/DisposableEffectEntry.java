// Replaces Compose's DisposableEffectImpl (not public in the runtime): runs the effect when remembered and disposes what it returns when forgotten.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

public final class DisposableEffectEntry implements RememberObserver {
    private final ChangeCallback effect;
    private DisposableEffectResult onDispose;

    public DisposableEffectEntry(ChangeCallback effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.apply(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) {
            onDispose.dispose();
        }
        onDispose = null;
    }

    @Override
    public void onAbandoned() {
    }
}
