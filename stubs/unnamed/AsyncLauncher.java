// Replaces Compose's clip modifier under another name: the shape the UI engine, not here, clips the content to.
package unnamed;

public final class AsyncLauncher {
    public static Modifier2 clip(Modifier2 modifier, Object shape) {
        return modifier.then(new ModifierSpec("clip", shape));
    }
}
