/*
 * Wraps one int as a ValueBase whose equality and hash depend only on that int; e.g. 3 hashes to
 * 93.
 */
package unnamed;

public final class IntValue extends ValueBase {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof IntValue && ((IntValue) o).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 0x1F;
    }
}
