// Replaces Compose's columnMeasurePolicy under another name, as ColumnLayout, and rememberColumnMeasurePolicy: a column's arrangement and alignment; the measuring is the UI engine's, which is not here.
package unnamed;

public final class SurfaceStyle {
    public static LayoutPolicy rememberStyle(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnLayout.Policy(null, null);
    }

    public static SurfaceStyleState rememberSurfaceStyle(VerticalArrangement arrangement, Object alignment, Composer composer, int changed) {
        return new SurfaceStyleState(arrangement, alignment);
    }
}
