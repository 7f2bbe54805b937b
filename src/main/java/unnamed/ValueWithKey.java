/*
 * Immutable pairing of a long key with its item value.
 */
package unnamed;

public final class ValueWithKey {

    public final long key;
    public final ItemValue value;

    public ValueWithKey(long key, ItemValue value) {
        this.key = key;
        this.value = value;
    }
}
