// Replaces Compose's shadow modifier under another name: nothing is drawn here, so it keeps the modifier.
package unnamed;

public final class do5 {
    public static tt3 d(tt3 modifier, float elevation, Object shape) {
        return modifier;
    }
}
