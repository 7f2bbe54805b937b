/*
 * Function object for the int minimum of two arguments. invoke unboxes both Numbers with intValue
 * and returns the smaller one boxed; for example, 3 and 7.9 give 3. Non-Number arguments throw
 * ClassCastException.
 */
package unnamed;

public final class MinFunction extends FunctionAdapter implements SuspendFunction2 {
    public static final MinFunction MIN = new MinFunction(2, MathUtils2.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        return Integer.valueOf(Math.min(((Number) p0).intValue(), ((Number) p1).intValue()));
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
