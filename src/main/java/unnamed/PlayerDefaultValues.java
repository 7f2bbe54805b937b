package unnamed;

import java.util.Map;

public abstract class PlayerDefaultValues {
    /**
     * Each converter maps to a float default. All are 1.0 except the fraction converter at 0.01
     * and the two dp converters at 0.4.
     */
    public static final Map defaultValues = MapFactory.ofPairs(new KeyValuePair[]{new KeyValuePair(LayoutConstants.pixelConverter, Float.valueOf(1.0f)), new KeyValuePair(LayoutConstants.pixelSizeConverter, Float.valueOf(1.0f)), new KeyValuePair(LayoutConstants.pixelOffsetConverter, Float.valueOf(1.0f)), new KeyValuePair(LayoutConstants.fractionConverter, Float.valueOf(0.01f)), new KeyValuePair(LayoutConstants.pixelRectConverter, Float.valueOf(1.0f)), new KeyValuePair(LayoutConstants.pointConverter, Float.valueOf(1.0f)), new KeyValuePair(LayoutConstants.pointSizeConverter, Float.valueOf(1.0f)), new KeyValuePair(LayoutConstants.dpConverter, Float.valueOf(0.4f)), new KeyValuePair(LayoutConstants.dpOffsetConverter, Float.valueOf(0.4f))});
}
