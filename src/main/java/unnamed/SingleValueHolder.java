/*
 * A final ValueHolder that only passes its int value to the superclass constructor.
 */
package unnamed;

public final class SingleValueHolder extends ValueHolder {
    public SingleValueHolder(int value) {
        super(value);
    }
}
