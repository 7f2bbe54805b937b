// Replaces Compose's Arrangement object under another name: the standard arrangements of a row's or column's children.
package unnamed;

public final class DefaultDispatcher {
    public static final Named ROW_START = new Named("Start");
    public static final Named COLUMN_TOP = new Named("Top");
    public static final Named SPACE_BETWEEN = new Named("SpaceBetween");
    // The names other callers give Start and Top.
    public static final Named INSTANCE = ROW_START;
    public static final Named SURFACE = ROW_START;
    public static final Named DEFAULT = ROW_START;
    public static final Named TEXT = COLUMN_TOP;
    public static final Named ICON = COLUMN_TOP;
    public static final Named defaultArrangement = COLUMN_TOP;

    public static final class Named implements HorizontalArrangement, VerticalArrangement {
        public final String name;

        public Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Arrangement#" + name;
        }
    }
}
