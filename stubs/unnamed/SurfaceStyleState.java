// Replaces Compose's ColumnMeasurePolicy under another name: what a column lays out by; the UI engine, not here, measures with it.
package unnamed;

public final class SurfaceStyleState implements LayoutPolicy {
    public final VerticalArrangement arrangement;
    public final Object alignment;

    public SurfaceStyleState(VerticalArrangement arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
