/*
 * Receiver for a result keyed by a SemanticsKey, and for plain key and value writes.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(SemanticsKey result, Object value);

    void set(Object key, Object value);
}
