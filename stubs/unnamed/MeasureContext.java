// Replaces Compose's MeasureScope: the scope a layout's measure runs in, which reports its result.
package unnamed;

import java.util.Map;

public interface MeasureContext extends Scale {
    /** A dp length in whole pixels. */
    default int toPx(float dp) {
        return Math.round(toPixels(dp));
    }

    default LayoutResult layout(int width, int height, Map alignmentLines, ActionFunction2 placement) {
        return new LayoutResult(width, height, alignmentLines, placement);
    }
}
