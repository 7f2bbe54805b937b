// Replaces Compose's padding modifiers under another name.
package unnamed;

public final class Paddings {
    public static Modifier2 padding(Modifier2 modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierSpec("padding", horizontal, vertical));
    }

    public static Modifier2 paddingAll(Modifier2 modifier, float all) {
        return modifier.then(new ModifierSpec("padding", all, all));
    }

    /** Bit 0 of defaults leaves horizontal at 0, bit 1 vertical. */
    public static Modifier2 paddingWithDefaults(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0.0F : horizontal, (defaults & 2) != 0 ? 0.0F : vertical);
    }
}
