/*
 * Holds an immutable layout description: a label, position, scale, rotation and alpha values, and
 * an items list, plus a children list made empty for each instance. Callers pass every argument
 * along with a bit mask, and masked arguments are swapped for defaults before the fields are set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutSpec {

    public final String label;
    public final float x;
    public final float y;
    public final float z;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final List items;
    public final ArrayList children;

    // Each set bit of the mask replaces the matching argument with its default.
    public LayoutSpec(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i) {
        // Defaults are label "", positions, rotation and alpha 0, scales 1, and items EmptyList.INSTANCE. Mask
        // 17 (1 | 16) resets only label and scaleX.
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        if ((i & 4) != 0) {
            f2 = 0.0f;
        }
        if ((i & 8) != 0) {
            f3 = 0.0f;
        }
        if ((i & 16) != 0) {
            f4 = 1.0f;
        }
        if ((i & 32) != 0) {
            f5 = 1.0f;
        }
        if ((i & 64) != 0) {
            f6 = 0.0f;
        }
        if ((i & 128) != 0) {
            f7 = 0.0f;
        }
        if ((i & 256) != 0) {
            // The value read here is discarded; only list is reset under bit 256.
            int ignored = VectorDefaults.defaultFillType;
            list = EmptyList.INSTANCE;
        }
        // Children is not a constructor argument, so every instance starts with its own empty,
        // mutable list.
        ArrayList children = new ArrayList();

        this.label = str;
        this.x = f;
        this.y = f2;
        this.z = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.rotation = f6;
        this.alpha = f7;
        this.items = list;
        this.children = children;
    }
}
