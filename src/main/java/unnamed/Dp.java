/*
 * Wraps a float as a comparable value whose equality and hashing follow Float.compare, while its
 * ordering and its text treat NaN specially.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;
    public Dp(float f) {
        this.value = f;
    }

    public static int compareFloats(float f, float f2) {
        // A NaN on either side yields 0, so a NaN value ranks equal to every other Dp.
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            return 0;
        }
        return Float.compare(f, f2);
    }

    public static final boolean equalsFloats(float f, float f2) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==; equals and
        // hashCode below follow the same rule.
        return Float.compare(f, f2) == 0;
    }

    public static String valueToString(float f) {
        if (!Float.isNaN(f)) {
            return f + "";
        }
        return "Dp.Unspecified";
    }

    @Override
    public final int compareTo(Object obj) {
        return compareFloats(this.value, ((Dp) obj).value);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Dp)) {
            return false;
        }
        float f = this.value;
        float f2 = ((Dp) obj).value;
        return Float.compare(f, f2) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return valueToString(this.value);
    }
}
