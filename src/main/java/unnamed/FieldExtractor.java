/*
 * Reads the value field of a ValueHolder's inner object; holding no state, one shared INSTANCE
 * serves every caller.
 */
package unnamed;

final class FieldExtractor implements ActionFunction2 {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    public FieldExtractor() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ValueHolder) obj).inner.value;
    }
}
