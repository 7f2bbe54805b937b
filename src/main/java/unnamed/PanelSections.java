package unnamed;

import java.util.List;

/** The media info panel's parts: its title, and each section's title and rows (a label, then its value). */
public final class PanelSections {
    private PanelSections() {
    }

    public static void header(StringResources strings, Task iconProvider, Composer composer, int changed) {
        text(strings.text("mediaInfo", "OSD 信息"), composer);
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
