// Replaces a renamed Kotlin one-argument function type: called with the changed value.
package unnamed;

public interface ChangeCallback {
    Object apply(Object value);
}
