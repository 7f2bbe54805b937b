// Replaces Compose's columnMeasurePolicy under another name, as ColumnLayout.
package unnamed;

public final class SurfaceStyle {
    public static LayoutPolicy rememberStyle(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnLayout.Policy(null, null);
    }
}
