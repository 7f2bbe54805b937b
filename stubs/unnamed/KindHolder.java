// Replaces coil's hardware-bitmap policy for API 26 and 27 (internal to coil), inlined under another name: hardware bitmaps hold a file descriptor each there, so they are refused for small sizes and while the process holds many descriptors.
package unnamed;

import coil.size.Dimension;
import coil.size.Size;

import java.io.File;

public final class KindHolder implements HardwareBitmapPolicy {
    public final int kind;

    public KindHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean allowsHardwareFor(Size size) {
        Dimension width = size.getWidth();
        Dimension height = size.getHeight();
        return !(width instanceof Dimension.Pixels) || !(height instanceof Dimension.Pixels)
                || ((Dimension.Pixels) width).px > 100 && ((Dimension.Pixels) height).px > 100;
    }

    @Override
    public boolean allowsHardware() {
        String[] open = new File("/proc/self/fd").list();
        return open == null || open.length < 800;
    }
}
