/*
 * Function objects whose index selects a conversion in invoke: identity, constant results, color
 * and packed-pair conversions to vectors and back, default specs, canonical file paths, draw
 * actions and map-entry formatting. The public constants cover indexes 0 through 15, all created
 * with 1 as the first constructor argument. Every branch first casts its input, so a wrong input
 * type throws ClassCastException. Any throwable raised inside invoke, including checked ones,
 * reaches the caller unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;
import kotlin.Unit;

/**
 * All instances share one class and differ only by index, which selects the conversion in invoke;
 * the first constructor argument goes to ArityLambda.
 */
public final class TypeConverter extends ArityLambda implements ActionFunction2 {
    public static final TypeConverter IDENTITY = new TypeConverter(1, 0);
    public static final TypeConverter TO_NULL = new TypeConverter(1, 1);
    public static final TypeConverter BOOLEAN_COPY = new TypeConverter(1, 2);
    public static final TypeConverter BOOLEAN_PASS = new TypeConverter(1, 3);

    public static final TypeConverter COLOR_TO_VECTOR = new TypeConverter(1, 4);
    public static final TypeConverter PAIR_TO_VECTOR = new TypeConverter(1, 5);
    public static final TypeConverter VECTOR_TO_PAIR = new TypeConverter(1, 6);

    public static final TypeConverter SPEC_BUILDER = new TypeConverter(1, 7);

    public static final TypeConverter ZERO_OFFSET = new TypeConverter(1, 8);

    public static final TypeConverter OFFSET_IDENTITY = new TypeConverter(1, 9);

    public static final TypeConverter DEFAULT_SPEC = new TypeConverter(1, 10);

    public static final TypeConverter CANONICAL_PATH = new TypeConverter(1, 11);

    public static final TypeConverter NO_OP_DRAW = new TypeConverter(1, 12);

    public static final TypeConverter CLEAR_DRAW = new TypeConverter(1, 13);

    public static final TypeConverter ENTRY_FORMATTER = new TypeConverter(1, 14);

    public static final TypeConverter EMPTY_FOR_CONTEXT = new TypeConverter(1, 15);

    public final int index;

    public TypeConverter(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (index) {
                case 0:
                    return obj;
                case 1:
                    // The input is cast only to check its type; the result is always null.
                    AnimationValue animationValue = (AnimationValue) obj;
                    return null;
                case 2:
                    Boolean flag = (Boolean) obj;
                    // Calling booleanValue() makes a null input throw NullPointerException;
                    // otherwise the same Boolean comes back. Indexes 2 and 3 behave identically.
                    flag.booleanValue();
                    return flag;
                case 3:
                    Boolean otherFlag = (Boolean) obj;
                    otherFlag.booleanValue();
                    return otherFlag;
                case 4:
                    long packedColor = ((Color2) obj).packedValue;
                    // The color is converted to the TARGET color space before its components are
                    // read, and the vector holds alpha first, then red, green and blue.
                    long converted = Color2.convert(packedColor, ColorSpaceSet.TARGET);
                    return new Vector4(Color2.getAlpha(converted), Color2.getRed(converted), Color2.getGreen(converted), Color2.getBlue(converted));
                case 5:
                    long packedPair = ((PackedPair) obj).packed;

                    // The high 32 bits hold the first float and the low 32 bits the second; for
                    // example, 0x3F800000_40000000 gives (1.0, 2.0).
                    return new Vector2(Float.intBitsToFloat((int) (packedPair >> 32)), Float.intBitsToFloat((int) (packedPair & 4294967295L)));
                case 6:
                    Vector2 vector = (Vector2) obj;

                    // Packs v1 and v2 back into one long with PackedFloats.pack and wraps it.
                    long packedVector = PackedFloats.pack(vector.v1, vector.v2);
                    return new PackedPair(packedVector);
                case 7:
                    SpecInput specInput = (SpecInput) obj;
                    // The input is ignored, and every call builds a new spec from the same fixed
                    // arguments.
                    return SpecFactory.build(0.0f, 0.0f, null, 7);
                case 8:
                    long packedOffset = ((PackedOffset) obj).packedValue;

                    // The packed value is read, but the result is always a zero OffsetVector.
                    return new OffsetVector(0L);
                case 9:
                    PackedOffset offset = (PackedOffset) obj;
                    long offsetValue = offset.packedValue;
                    // The same PackedOffset object is returned.
                    return offset;
                case 10:
                    SpecInput defaultInput = (SpecInput) obj;
                    // The input is ignored, and the shared DEFAULT instance is returned.
                    return DefaultSpecs.DEFAULT;
                case 11:
                    File file = (File) obj;
                    // getCanonicalFile resolves ".", ".." and symbolic links, and it can throw
                    // IOException, which reaches the caller unwrapped.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    return new CanonicalPath(absolutePath);
                case 12:
                    DrawingScope scope = (DrawingScope) obj;
                    // Draws nothing.
                    return Unit.INSTANCE;
                case 13:
                    // Fills with Color2.Transparent, passing zero for both long arguments.
                    DrawingScope.fillRect((DrawingScope) obj, Color2.Transparent, 0L, 0L, 126);
                    return Unit.INSTANCE;
                case 14:
                    Map.Entry entry = (Map.Entry) obj;
                    Object value = entry.getValue();
                    // Byte arrays are joined with ", " rather than printed by identity; any other
                    // value goes through String.valueOf, so null prints "null". For example, a key
                    // named id with value 5 gives "  id = 5".
                    String text = value instanceof byte[] ? ArrayText.joinBytes((byte[]) value, ", ", null, 56) : String.valueOf(entry.getValue());
                    return TextJoin.concat(new StringBuilder("  "), ((EntryKey) entry.getKey()).name, " = ", text);
                // Handles index 15 and any other index: the input must be a Context, and the
                // result is always EmptyList.INSTANCE.
                default:
                    Context context = (Context) obj;
                    return EmptyList.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is rethrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
