// Replaces coil's device check for hardware bitmaps (internal to coil): before API 26 there are none.
package unnamed;

import android.os.Build;

public final class DeviceQuirks {
    public static final boolean hardwareBitmapsBlocked = Build.VERSION.SDK_INT < 26;

    private DeviceQuirks() {}
}
