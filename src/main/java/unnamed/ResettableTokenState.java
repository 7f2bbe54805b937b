/*
 * Adds position and valid to ResettableBase; reset returns them to -1 and false after the base
 * reset.
 */
package unnamed;

public final class ResettableTokenState extends ResettableBase {
    public int position;
    public boolean valid;

    public ResettableTokenState() {
        this.position = -1;
    }

    @Override
    public final void reset() {
        super.reset();
        this.position = -1;
        this.valid = false;
    }
}
