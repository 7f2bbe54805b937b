// Replaces Compose's padding modifiers under another name: the element's insets in dp, which the UI engine, not here, applies.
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

    public static Modifier2 padding(Modifier2 modifier, float start, float top, float end, float bottom) {
        return modifier.then(new ModifierSpec("padding", start, top, end, bottom));
    }

    // The defaults mask marks the sides left at 0.
    public static Modifier2 partialPadding(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return padding(modifier, start, top, end, bottom);
    }
}
