// Replaces a second library image source decoded in a colour space, inlined under another name.
package unnamed;

import android.graphics.ColorSpace;

public interface Source23 {
    Object decode(ColorSpace colorSpace);
}
