/*
 * Places Placeable children at integer positions packed into a long, with x in the high 32 bits
 * and y in the low 32 bits. Every placement path first calls applyReversed, so a ReversibleLayout
 * child picks up this placer's reverseLayout flag. It then calls placeAt with the position added
 * to the child's origin. The static helpers differ in the layer block they pass and in whether
 * they mirror x for layout directions other than Ltr.
 */
package unnamed;

public abstract class LayoutPlacer implements PlacementDensity {
    public boolean reverseLayout;
    /** True only while modifiers are being placed. */
    public boolean placing;

    public abstract LayoutDirection getLayoutDirection();
    public abstract int getContainerWidth();

    public float getAlignmentLine(AlignmentLine alignmentLine) {
        // Every alignment line yields NaN unless a subclass overrides this method.
        return Float.NaN;
    }

    public static void placeAt(LayoutPlacer placer, Placeable placeable, int xx, int yy) {
        placer.placeWithFraction(placeable, xx, yy, 0.0f);
    }

    public static void placeAtWithLayer(LayoutPlacer placer, Placeable placeable, int x, int y, ActionFunction2 layerBlock, int mask) {
        // When bit 8 is set in mask, the passed block is replaced by the default layer.
        if ((mask & 8) != 0) {
            layerBlock = PlacementDefaults.DEFAULT_LAYER;
        }
        // y is masked to 32 bits so that a negative y does not sign-extend into the x half.
        long offset = (long) y & 0xFFFFFFFFL | ((long) x << 32);
        placer.applyReversed(placeable);
        placeable.placeAt(IntOffset.plus(offset, placeable.origin), 0.0f, layerBlock);
    }

    public static void placeAtRtlDefault(LayoutPlacer placer, Placeable placeable, int xx, int yy) {
        ActionFunction2 defaultLayer = PlacementDefaults.DEFAULT_LAYER;
        long position = (long) yy & 0xFFFFFFFFL | ((long) xx << 32);
        long actualPos;
        // Mirroring applies only when the direction is not Ltr and the container width is nonzero.
        // The new x is containerWidth - child width - x; for example, 300 - 50 - 20 = 230.
        if (placer.getLayoutDirection() != LayoutDirection.Ltr && placer.getContainerWidth() != 0) {
            int mirroredX = placer.getContainerWidth() - placeable.width - (int) (position >> 32);
            actualPos = (long) mirroredX << 32 | ((int) (position & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            placer.applyReversed(placeable);
            placeable.placeAt(IntOffset.plus(actualPos, placeable.origin), 0.0f, defaultLayer);
        } else {
            placer.applyReversed(placeable);
            placeable.placeAt(IntOffset.plus(position, placeable.origin), 0.0f, defaultLayer);
        }
    }

    /**
     * Same as placeAtRtlDefault, except that it passes a null layer block instead of the default
     * layer.
     */
    public static void placeAtRtl(LayoutPlacer placer, Placeable placeable, int xx, int yy) {
        long position = (long) yy & 0xFFFFFFFFL | ((long) xx << 32);
        long actualPos;
        if (placer.getLayoutDirection() != LayoutDirection.Ltr && placer.getContainerWidth() != 0) {
            int mirroredX = placer.getContainerWidth() - placeable.width - (int) (position >> 32);
            actualPos = (long) mirroredX << 32 | ((int) (position & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            placer.applyReversed(placeable);
            placeable.placeAt(IntOffset.plus(actualPos, placeable.origin), 0.0f, null);
        } else {
            placer.applyReversed(placeable);
            placeable.placeAt(IntOffset.plus(position, placeable.origin), 0.0f, null);
        }
    }

    /**
     * pos must already be packed, with x high and y low.
     */
    public static void placeAtOffset(LayoutPlacer placer, Placeable placeable, long pos) {
        placer.applyReversed(placeable);
        placeable.placeAt(IntOffset.plus(pos, placeable.origin), 0.0f, null);
    }

    /**
     * Unlike the static helpers, this passes the caller's zIndex through to placeAt.
     */
    public final void placeWithFraction(Placeable placeable, int xx, int yy, float zIndex) {
        long position = (long) yy & 0xFFFFFFFFL | ((long) xx << 32);
        applyReversed(placeable);
        placeable.placeAt(IntOffset.plus(position, placeable.origin), zIndex, null);
    }

    public final void applyReversed(Placeable placeable) {
        if (placeable instanceof ReversibleLayout) {
            ((ReversibleLayout) placeable).setReversed(reverseLayout);
        }
    }
}
