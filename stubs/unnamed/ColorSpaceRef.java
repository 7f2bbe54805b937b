// Replaces Compose's ColorSpace, inlined under another name: a colour space's name and id, handing on to android.graphics.ColorSpace (none for the unspecified space).
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceRef {
    public final String name;
    public final int id;
    public final ColorSpace space;

    public ColorSpaceRef(String name, int id, ColorSpace space) {
        this.name = name;
        this.id = id;
        this.space = space;
    }
}
