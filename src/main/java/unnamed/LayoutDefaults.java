package unnamed;

public abstract class LayoutDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        // DEFAULT_FLAGS is fixed at 0.
        DEFAULT_FLAGS = 0;
        int flags = Color2.Zero;
    }
}
