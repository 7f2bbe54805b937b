package unnamed;

public abstract class LayoutDefaults {
    public static final int DEFAULT_FLAGS;
    public static final HorizontalArrangement START = DefaultDispatcher.ROW_START;
    public static final VerticalArrangement TOP = DefaultDispatcher.COLUMN_TOP;

    static {
        // DEFAULT_FLAGS is fixed at 0.
        DEFAULT_FLAGS = 0;
        int flags = Color2.Zero;
    }

    /** Compose's selectable: a click target that is or isn't the selected one, in the given role. */
    public static Modifier2 selectable(Modifier2 modifier, boolean selected, boolean enabled, SemanticRole role, Task onClick, int defaults) {
        return ComposeHelpers.clickable(modifier, enabled, null, onClick, 0).then(new ModifierSpec("selected", selected, role));
    }
}
