// Replaces Compose's LaunchedEffect and onGloballyPositioned under another name.
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class EffectHelper {
    /** Launches the block once per key in the composition's effect context (on the main thread unless that context names a dispatcher). */
    public static void launchedEffect(SuspendFunction2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = Launcher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(composer.applyCoroutineContext)), null, null, block, 6);
            composer.updateRememberedValue(remembered);
        }
    }

    /** The callback is handed the node's Bounds in its root each time the layout engine places it; that engine is not here. */
    public static Modifier2 onPositioned(Modifier2 modifier, ActionFunction2 onPositioned) {
        return modifier.then(new ModifierSpec("onGloballyPositioned", onPositioned));
    }
}
