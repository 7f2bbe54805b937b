// Replaces Compose's MeasureResult: the size a layout takes, its alignment lines and how it places its children.
package unnamed;

import java.util.Map;

public final class LayoutResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final ActionFunction2 placeChildren;

    public LayoutResult(int width, int height, Map alignmentLines, ActionFunction2 placeChildren) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placeChildren = placeChildren;
    }
}
