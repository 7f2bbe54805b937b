/*
 * An encoder that accepts no value: each call to a throws whatever TypeIdentifier.unexpectedValue
 * builds for it.
 */
package unnamed;

public final class UnsupportedEncoder implements t44 {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        xv1.a("clientMetrics");
    }

    @Override
    public final void a(Object value, Object context) {
        throw TypeIdentifier.unexpectedValue(value);
    }
}
