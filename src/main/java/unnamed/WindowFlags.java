/*
 * Immutable value holding a window flag word, computed from three settings, along with fixed
 * attributes.
 */
package unnamed;

public final class WindowFlags {
    public final int flags;
    public final boolean inherit;
    public final boolean visible;
    public final boolean active;
    public final boolean ready;
    public final int windowType;

    public WindowFlags(boolean flagA, SecureSetting mode, boolean flagB, int extra) {
        ConditionalRequest defaults = RequestDefaults.DEFAULT;
        int windowFlags;
        // The base word depends only on `flagA`; the false value is 8 higher than the true one.
        if (!flagA) {
            windowFlags = 262152;
        } else {
            windowFlags = 262144;
        }
        // `SecureOn` adds bit 0x2000, `Inherit` adds no bit and only sets `inherit`, and any other
        // mode adds neither.
        if (mode == SecureSetting.SecureOn) {
            windowFlags |= 0x2000;
        }
        boolean inheritSecure = mode == SecureSetting.Inherit;
        // A false `flagB` adds bit 0x200. For example, `flagA` true, `SecureOn` and `flagB` false
        // give 262144 | 0x2000 | 0x200 = 270848.
        int finalFlags = !flagB ? windowFlags | 0x200 : windowFlags;
        this.flags = finalFlags;
        this.inherit = inheritSecure;
        // These three are always true and `windowType` is always 1002, so two instances differ
        // only in `flags` and `inherit`.
        this.visible = true;
        this.active = true;
        this.ready = true;
        this.windowType = 1002;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WindowFlags) {
                WindowFlags other = (WindowFlags) o;
                int otherFlags = other.flags;
                // Compares all six fields, the same ones `hashCode` mixes, so equal objects hash
                // alike.
                if (this.flags == otherFlags && this.inherit == other.inherit && this.visible == other.visible && this.active == other.active && this.ready == other.ready && this.windowType == other.windowType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant false is mixed in as an extra slot; it is the same for every instance, so it
        // has no effect on equality.
        return (BuilderHelper.mixBoolean(BuilderHelper.mixBoolean(BuilderHelper.mixBoolean(BuilderHelper.mixBoolean(BuilderHelper.mixBoolean(this.flags * 31, 31, this.inherit), 31, this.visible), 31, this.active), 31, this.ready), 31, false) + this.windowType) * 31;
    }
}
