/*
 * Default Modifier2 behaviour for a single element: fold applies the operation once to the initial
 * value and this, and any tests only this.
 */
package unnamed;

public interface ExpressionVisitable extends Modifier2 {
    @Override
    default Object fold(SuspendFunction2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean any(ActionFunction2 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
