// Replaces Compose's Arrangement.Top and the material AudioFile icon's cache, inlined under another name.
package unnamed;

public final class UiConstants {
    public static final VerticalArrangement TOP = DefaultDispatcher.COLUMN_TOP;
    // Built on first use by its caller.
    public static ImageVector audioFileIcon;
}
