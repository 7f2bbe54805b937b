// Replaces a renamed one-method interface of library code: checks a held value.
package unnamed;

public interface NullVerifier {
    void verifyNotNull(ValueHolder holder);
}
