// Replaces Compose's materializeModifier under another name: composed modifiers are used as they are.
package unnamed;

public final class ak5 {
    public static tt3 S(ab2 composer, tt3 modifier) {
        return modifier;
    }
}
