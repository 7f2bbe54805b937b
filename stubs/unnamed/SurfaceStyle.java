// Replaces Compose's rememberColumnMeasurePolicy under another name: a column's arrangement and alignment; the measuring is the UI engine's, which is not here.
package unnamed;

public final class SurfaceStyle {
    public static SurfaceStyleState rememberSurfaceStyle(VerticalArrangement arrangement, Object alignment, Composer composer, int changed) {
        return new SurfaceStyleState(arrangement, alignment);
    }
}
