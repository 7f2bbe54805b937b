/*
 * Immutable value that pairs an alpha with a MotionSpec, and is compared, hashed and printed by
 * both fields.
 */
package unnamed;

public final class Fade {
    public final float alpha;
    public final MotionSpec animationSpec;

    public Fade(float alpha, MotionSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Fade)) {
            return false;
        }
        object = (Fade)object;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.alpha, ((Fade)object).alpha) != 0) {
            return false;
        }
        return CertUtil.areEqual(this.animationSpec, ((Fade)object).animationSpec);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a factor of 31; animationSpec must be non-null here, while
        // equals tolerates null.
        int hash = Float.hashCode(this.alpha) * 31;
        return this.animationSpec.hashCode() + hash;
    }

    @Override
    public String toString() {
        float f = this.alpha;
        MotionSpec spec = this.animationSpec;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Fade(alpha=");
        stringBuilder.append(f);
        stringBuilder.append(", animationSpec=");
        stringBuilder.append(spec);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
