/*
 * Pairs a fixed HeldValue with a replaceable Task provider.
 */
package unnamed;

public final class ValueHolder {
    public final HeldValue value;
    public Task provider;

    public ValueHolder(HeldValue value) {
        this.value = value;
    }
}
