/*
 * Implements WrapperInterface by keeping the caller's element array itself, so later changes to
 * that array show through.
 */
package unnamed;

public final class WrapperArray implements WrapperInterface {
    public final WrapperElement[] elements;

    public WrapperArray(WrapperElement[] wrapperElementArr) {
        this.elements = wrapperElementArr;
    }
}
