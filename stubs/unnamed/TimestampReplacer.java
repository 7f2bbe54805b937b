// Replaces renamed Kotlin lambdas of one argument, picked by kind.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TimestampReplacer implements Function1<Object, Object> {
    public final int kind;

    public TimestampReplacer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 18:
                // One byte as two lowercase hex digits.
                return String.format("%02x", (Byte) value);
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
