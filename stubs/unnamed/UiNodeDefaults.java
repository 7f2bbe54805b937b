// Replaces Compose's ComposeUiNode companion under another name: the node setters (as NodeSetters) and the chevron icon the settings rows draw.
package unnamed;

public final class UiNodeDefaults {
    public static final IndexedFunction SET_MEASURE_POLICY = new IndexedFunction(0, 0);
    public static final IndexedFunction SET_LOCALS = new IndexedFunction(0, 1);
    public static final IndexedFunction SET_KEY_HASH = new IndexedFunction(0, 2);
    public static final IndexedFunction SET_MODIFIER = new IndexedFunction(0, 3);
    public static final Chevron CHEVRON_ICON = new Chevron();

    /** The chevron at a row's end; drawing it is the UI engine's, which is not here. */
    public static final class Chevron {
        public void render(Modifier2 modifier, float size, long tint, Composer composer, int changed, int defaults) {
        }
    }
}
