/*
 * Boxes one mutable int, starting at 0; toString shows the value and Object's hash code in hex.
 */
package unnamed;

public final class IntRef {
    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        ComposeUtils.checkRadix(16);
        return "IntRef(element = " + element + ")@" + Integer.toString(hashCode, 16);
    }

    public int element = 0;
}
