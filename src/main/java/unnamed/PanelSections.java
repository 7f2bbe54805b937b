package unnamed;

import java.util.List;

/** The media info panel's parts: its title, and each section's title and rows (a label, then its value). */
public final class PanelSections {
    private PanelSections() {
    }

    /** The panel's title, and its close button (iconProvider is what it runs). */
    public static void header(StringResources strings, Task iconProvider, Composer composer, int changed) {
        text(strings.text("mediaInfo", "OSD 信息"), composer);
        bn5.g(0.0F, 0, 0, iconProvider::invoke, wz0.b, (ab2) composer, null, strings.text("close", "关闭"), false, true);
    }

    public static void section(String title, ImageVector icon, List items, Composer composer, int changed) {
        text(title, composer);
        for (Object item : items) {
            text(((InfoItem) item).label, composer);
            text(((InfoItem) item).value, composer);
        }
    }

    /** Null for a missing or blank text. */
    public static String blankToNull(String text) {
        return text == null || text.isBlank() ? null : text;
    }

    private static void text(String text, Composer composer) {
        pd6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ab2) composer, 0, 0, 0);
    }
}
