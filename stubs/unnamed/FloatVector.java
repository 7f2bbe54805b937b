// Replaces Compose's AnimationVector1D and Float.VectorConverter, inlined under another name: one animated float.
package unnamed;

public final class FloatVector {
    public static final Converter floatConverter = new Converter();

    public final float value;

    public FloatVector(float value) {
        this.value = value;
    }

    public static final class Converter {
        public FloatVector toVector(float value) {
            return new FloatVector(value);
        }

        public float fromVector(FloatVector vector) {
            return vector.value;
        }
    }
}
