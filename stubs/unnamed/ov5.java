// Replaces Compose's size modifiers under another name: nothing is measured here, so each keeps the modifier.
package unnamed;

public final class ov5 {
    public static tt3 b(tt3 modifier) {
        return modifier;
    }

    public static tt3 c(tt3 modifier, float fraction) {
        return modifier;
    }

    public static tt3 d(tt3 modifier) {
        return modifier;
    }

    public static tt3 e(tt3 modifier, float height) {
        return modifier;
    }

    public static tt3 g(tt3 modifier, float minHeight, float maxHeight, int defaults) {
        return modifier;
    }

    public static tt3 i(tt3 modifier, float size) {
        return modifier;
    }

    public static tt3 m(tt3 modifier, float width) {
        return modifier;
    }

    public static tt3 j(tt3 modifier, float width, float height) {
        return modifier;
    }
}
