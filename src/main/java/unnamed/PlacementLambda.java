package unnamed;

import kotlin.Unit;

/**
 * Places a child that was measured 2 × pull wider (kind 1) or taller (kind 0) than the size its
 * layout reports, so that it overhangs by pull on both sides.
 */
public final class PlacementLambda extends ArityLambda implements ActionFunction2 {
    public final int pull;
    public final int kind;
    public final Placeable child;

    public PlacementLambda(int pull, int kind, Placeable child) {
        super(1);
        this.pull = pull;
        this.kind = kind;
        this.child = child;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutPlacer placer = (LayoutPlacer) obj;
        if (this.kind == 1) {
            LayoutPlacer.placeAt(placer, this.child, -this.pull, 0);
        } else {
            LayoutPlacer.placeAt(placer, this.child, 0, -this.pull);
        }
        return Unit.INSTANCE;
    }
}
