/*
 * Holds a shadow's blur radius, color and offset in final fields; NONE is zero blur, black and a
 * zero offset. equals compares color and offset through helper comparisons first, then blurRadius
 * with ==. toString prints all three.
 */
package unnamed;

public final class Shadow {
    public static final Shadow NONE = new Shadow(0.0f, Color2.Black, 0L);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public Shadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        int stable = Color2.Zero;
        if (ColorEquality.areEqual(this.color, shadow.color) && Offsets.equalsOffset(this.offset, shadow.offset)) {
            return this.blurRadius == shadow.blurRadius;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.Zero;
        // Multiplies the color hash by 31, combines it with the offset through hashCombine, and
        // adds the blurRadius hash.
        return Float.hashCode(this.blurRadius) + HashUtil.hashCombine(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        return HashUtil.builderOf("Shadow(color=", Color2.colorToString(this.color), ", offset=", Offsets.toStringOffset(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
