/*
 * Value pairing a VectorValue with an EasingCurve, compared on both fields. hashCode and toString
 * also fold in a fixed arc mode of 0 as if it were a third field, so the text shows
 * ArcMode(value=0) although no such field exists.
 */
package unnamed;

public final class VectorKeyframeInfo {
    public final VectorValue vectorValue;
    public final EasingCurve easing;

    public VectorKeyframeInfo(VectorValue vectorValue, EasingCurve easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VectorKeyframeInfo o)) return false;
        if (!CertUtil.areEqual(vectorValue, o.vectorValue)) return false;
        return CertUtil.areEqual(easing, o.easing);
    }

    @Override
    public final int hashCode() {
        return (vectorValue.hashCode() * 31 + easing.hashCode()) * 31 + 0;
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=" + "ArcMode(value=" + 0 + ")" + ")";
    }
}
