/*
 * Twelve shared constants implement ChangeCallback, and the kind field alone picks one branch of
 * apply. Some branches only cast the argument and return Unit.INSTANCE, some test the argument's
 * exception type and return a Boolean, one reads a Number and returns null, and one builds a
 * ColorValue from Boolean.FALSE or an Integer.
 */
package unnamed;

import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.exoplayer.audio.AudioSink$InitializationException;
import kotlin.Unit;

public final class CallbackDispatcher implements ChangeCallback {
    public static final CallbackDispatcher HANDLER_0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher HANDLER_1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher HANDLER_2 = new CallbackDispatcher(2);
    public static final CallbackDispatcher HANDLER_3 = new CallbackDispatcher(3);
    public static final CallbackDispatcher HANDLER_4 = new CallbackDispatcher(4);
    public static final CallbackDispatcher HANDLER_5 = new CallbackDispatcher(5);
    public static final CallbackDispatcher HANDLER_6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher HANDLER_7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher HANDLER_8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher HANDLER_9 = new CallbackDispatcher(9);
    public static final CallbackDispatcher HANDLER_10 = new CallbackDispatcher(10);
    public static final CallbackDispatcher HANDLER_11 = new CallbackDispatcher(11);

    /**
     * Selects the branch in apply. Values 0 to 11 match the preset constants, and any other value
     * takes the default branch.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                // Cases 0, 2, 3 and 6 to 9 only cast the value and return Unit.INSTANCE, so a
                // value of another type throws ClassCastException before the return.
                SessionEvent event = (SessionEvent) value;
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1, 4 and 5 act as predicates returning a boxed Boolean, which is false for
                // null because instanceof rejects null.
                return value instanceof HttpDataSource$InvalidResponseCodeException;
            }
            case 2: {
                float[] translation = ((TransformMatrix) value).values;
                return Unit.INSTANCE;
            }
            case 3: {
                float[] rotation = ((TransformMatrix) value).values;
                return Unit.INSTANCE;
            }
            case 4: {
                return value instanceof HttpDataSource$InvalidResponseCodeException;
            }
            case 5: {
                return value instanceof AudioSink$InitializationException;
            }
            case 6: {
                Throwable e = (Throwable) value;
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable t = (Throwable) value;
                return Unit.INSTANCE;
            }
            case 8: {
                Throwable e = (Throwable) value;
                return Unit.INSTANCE;
            }
            case 9: {
                Throwable e = (Throwable) value;
                return Unit.INSTANCE;
            }
            case 10: {
                ((Number) value).intValue();
                return null;
            }
            case 11: {
                ColorValue color;
                // When CertUtil.areEqual matches the value with Boolean.FALSE, the color is
                // ColorValue.UNSPECIFIED. Any other value must be an Integer, packed through
                // ColorConversions.toColorLong, and null fails at getClass.
                if (CertUtil.areEqual(value, Boolean.FALSE)) {
                    long unspecified = ColorValue.UNSPECIFIED;
                    color = new ColorValue(unspecified);
                } else {
                    value.getClass();
                    long packed = ColorConversions.toColorLong((Integer) value);
                    color = new ColorValue(packed);
                }
                return color;
            }
            default: {
                // Kinds outside 0 to 11 cast the value to Throwable, read the clock and return
                // Unit.INSTANCE.
                Throwable e = (Throwable) value;
                System.currentTimeMillis();
                return Unit.INSTANCE;
            }
        }
    }
}
