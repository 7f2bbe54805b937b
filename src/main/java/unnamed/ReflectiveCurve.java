/*
 * Value object for a curve segment given by the points (x1,y1) and (x2,y2), which passes 2 to the
 * zc4 constructor; equals, hashCode and toString all cover the four coordinates.
 */
package unnamed;

public final class ReflectiveCurve extends zc4 {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurve(float f, float f2, float f3, float f4) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurve)) {
            return false;
        }
        ReflectiveCurve reflectiveCurve = (ReflectiveCurve) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.x1, reflectiveCurve.x1) == 0 && Float.compare(this.y1, reflectiveCurve.y1) == 0 && Float.compare(this.x2, reflectiveCurve.x2) == 0 && Float.compare(this.y2, reflectiveCurve.y2) == 0;
    }

    public final int hashCode() {
        // Starts from x1's hash times 31, folds y1 and then x2 through md1.b with 31, and adds
        // y2's hash last.
        return Float.hashCode(this.y2) + md1.b(this.x2, md1.b(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        // For coordinates 1, 2, 3, 4 this prints ReflectiveCurveTo(x1=1.0, y1=2.0, x2=3.0,
        // y2=4.0).
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(")");
        return sb.toString();
    }
}
