/*
 * Mutable int box whose text form reads "IntRef(element = n)@" followed by the hash code in hex.
 */
package unnamed;

public final class IntHolder {
    public int element = 0;

    @Override
    public final String toString() {
        int value = this.element;
        int hashCode = hashCode();
        // Checks that radix 16 is valid before the hash code is formatted in base 16.
        ComposeUtils.checkRadix(16);
        String hash = Integer.toString(hashCode, 16);
        hash.getClass();
        return "IntRef(element = " + value + ")@" + hash;
    }
}
