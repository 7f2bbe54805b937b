/*
 * A character predicate whose test rejects every char. NONE is a shared instance, and toString
 * returns whatever description was passed in.
 */
package unnamed;

/** Matcher that accepts no character. */
public final class NoneCharMatcher extends CharPredicate {
    public static final NoneCharMatcher NONE = new NoneCharMatcher("CharMatcher.none()");
    public final String description;

    public NoneCharMatcher(String description) {
        this.description = description;
    }

    @Override
    public final boolean test(char c) {
        return false;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
