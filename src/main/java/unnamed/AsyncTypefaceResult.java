/*
 * Immutable holder for one result object with value equality, a hash of 0 for a null result, and a
 * toString of the form AsyncTypefaceResult(result=...).
 */
package unnamed;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object obj) {
        this.result = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AsyncTypefaceResult) {
            // Only another AsyncTypefaceResult can compare equal.
            return Objects2.areEqual(this.result, ((AsyncTypefaceResult) obj).result);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ')';
    }
}
