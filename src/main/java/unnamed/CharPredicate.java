/*
 * Adapts a char test to Guava's Predicate by unboxing each Character argument.
 */
package unnamed;

public abstract class CharPredicate implements com.google.common.base.Predicate {

    @Override
    public final boolean apply(Object object) {
        return this.test((Character) object);
    }

    public abstract boolean test(char c);
}
