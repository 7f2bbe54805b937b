package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActionFunctionPlacementTest {

    private static final class RtlPlacer extends LayoutPlacer {
        @Override
        public LayoutDirection getLayoutDirection() {
            return LayoutDirection.Rtl;
        }

        @Override
        public int getContainerWidth() {
            return 100;
        }
    }

    private static final class Child extends Placeable {
        long placedAt = -1L;

        Child() {
            this.width = 30;
        }

        @Override
        public void placeAt(long position, float zIndex, ActionFunction2 layerBlock) {
            this.placedAt = position;
        }
    }

    // AspectRatioLayout places its child with kind 3, which mirrors x in a right-to-left layout;
    // kinds 0 to 2 keep the child at the origin.
    @Test
    public void onlyKindsAboveTwoMirrorTheChildInRightToLeftLayouts() {
        Child mirrored = new Child();
        new ActionFunction(mirrored, 3).invoke(new RtlPlacer());
        assertEquals(70, (int) (mirrored.placedAt >> 32));

        Child atOrigin = new Child();
        new ActionFunction(atOrigin, 0).invoke(new RtlPlacer());
        assertEquals(0L, atOrigin.placedAt);
    }
}
