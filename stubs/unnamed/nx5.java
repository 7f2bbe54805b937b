// Replaces Compose's zIndex modifier under another name.
package unnamed;

public final class nx5 {
    public static tt3 i(tt3 modifier, float zIndex) {
        return modifier;
    }
}
