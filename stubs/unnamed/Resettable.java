// Replaces a renamed holder whose state can be cleared.
package unnamed;

public interface Resettable {
    void clear();
}
