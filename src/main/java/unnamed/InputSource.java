/*
 * Value wrapper for an input source code; equality and hashing depend on that code alone.
 */
package unnamed;

public final class InputSource {
    public final int sourceType;

    public InputSource(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputSource) {
            return this.sourceType == ((InputSource)obj).sourceType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sourceType);
    }

    @Override
    public final String toString() {
        // Code 1 prints Touch and 2 prints Keyboard; every other code, 0 included, prints Error.
        return this.sourceType == 1 ? "Touch" : this.sourceType == 2 ? "Keyboard" : "Error";
    }
}
