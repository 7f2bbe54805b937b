/*
 * Maps each of nine LayoutConstants converter keys to a Float default: 1.0 for the pixel and point
 * keys, 0.01 for fractionConverter and 0.4 for the two dp keys.
 */
package unnamed;

import java.util.Map;

public abstract class PlayerDefaultValues {
    public static final Map defaultValues = MapFactory.ofPairs(new Pair2[]{new Pair2(LayoutConstants.pixelConverter, Float.valueOf(1.0f)), new Pair2(LayoutConstants.pixelSizeConverter, Float.valueOf(1.0f)), new Pair2(LayoutConstants.pixelOffsetConverter, Float.valueOf(1.0f)), new Pair2(LayoutConstants.fractionConverter, Float.valueOf(0.01f)), new Pair2(LayoutConstants.pixelRectConverter, Float.valueOf(1.0f)), new Pair2(LayoutConstants.pointConverter, Float.valueOf(1.0f)), new Pair2(LayoutConstants.pointSizeConverter, Float.valueOf(1.0f)), new Pair2(LayoutConstants.dpConverter, Float.valueOf(0.4f)), new Pair2(LayoutConstants.dpOffsetConverter, Float.valueOf(0.4f))});
}
