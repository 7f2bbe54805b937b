/*
 * Get and set interface for one oe2 value; implementations choose where it is stored.
 */
package unnamed;

public interface SeekMapHolder {
    void set(oe2 value);

    oe2 get();
}
