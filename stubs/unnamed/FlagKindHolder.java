// Replaces coil's ImmutableHardwareBitmapService (internal to coil), inlined under another name: one fixed answer.
package unnamed;

import coil.size.Size;

public final class FlagKindHolder implements HardwareBitmapPolicy {
    public final boolean flag;
    public final int kind;

    public FlagKindHolder(boolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public boolean allowsHardwareFor(Size size) {
        return flag;
    }

    @Override
    public boolean allowsHardware() {
        return flag;
    }
}
