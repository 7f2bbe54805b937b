/*
 * Placement callback that positions one measured child inside a box. invoke receives a
 * PlacementHost and passes it, with the stored placeable, measurable, width and height, to
 * BoxPlacement.placeChild. The alignment comes from the captured AlignedBoxPolicy, and the layout
 * direction is read from scope when invoke runs, not at construction. It returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class TypefaceFallbackAction implements ActionFunction2 {
    public final LayoutPlaceable placeable;
    public final LayoutMeasurable measurable;
    public final MeasureHost scope;
    public final int width;
    public final int height;
    public final AlignedBoxPolicy context;

    public TypefaceFallbackAction(LayoutPlaceable placeable, LayoutMeasurable measurable, MeasureHost scope, int width, int height, AlignedBoxPolicy context) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementHost invoke = (PlacementHost) obj;
        LayoutDirectionMode layoutDirection = this.scope.getLayoutDirection();
        AlignedBoxPolicy policy = this.context;
        BoxAlignment alignment = policy.alignment;
        BoxPlacement.placeChild(invoke, this.placeable, this.measurable, layoutDirection, this.width, this.height, alignment);
        return Unit.INSTANCE;
    }
}
