/*
 * Mutable counter with value equality: equality, hash and string form all come from count alone,
 * so changing count changes the hash.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) other).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return StringBuilders.wrapInt("DeltaCounter(count=", this.count, ")");
    }
}
