// Replaces coil's HardwareBitmapService (internal to coil): whether a decode may use a HARDWARE bitmap.
package unnamed;

import coil.size.Size;

public interface HardwareBitmapPolicy {
    boolean allowsHardwareFor(Size size);

    boolean allowsHardware();
}
