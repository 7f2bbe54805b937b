/*
 * Immutable value holding ten longs, with equality and hashing over all ten. Equality tests the
 * fields through PackedLongs.equal in order from first to tenth and stops at the first mismatch;
 * the hash folds them in the same order with a factor of 31.
 */
package unnamed;

public final class LongRecord10 {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof LongRecord10) {
            LongRecord10 record = (LongRecord10)other;
            int marker = ValueStatics.marker;
            if (!PackedLongs.equal(this.first, record.first)) {
                return false;
            } else if (!PackedLongs.equal(this.second, record.second)) {
                return false;
            } else if (!PackedLongs.equal(this.third, record.third)) {
                return false;
            } else if (!PackedLongs.equal(this.fourth, record.fourth)) {
                return false;
            } else if (!PackedLongs.equal(this.fifth, record.fifth)) {
                return false;
            } else if (!PackedLongs.equal(this.sixth, record.sixth)) {
                return false;
            } else if (!PackedLongs.equal(this.seventh, record.seventh)) {
                return false;
            } else if (!PackedLongs.equal(this.eighth, record.eighth)) {
                return false;
            } else if (!PackedLongs.equal(this.ninth, record.ninth)) {
                return false;
            } else {
                return PackedLongs.equal(this.tenth, record.tenth);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = ValueStatics.marker;
        // The chain starts from Long.hashCode(first), which xors the high and low 32 bits, times
        // 31; for first = 1 that gives 31 before second is mixed in by SupportUtils.hashLong.
        hash = Long.hashCode(this.first) * 31;
        hash = SupportUtils.hashLong(this.second, hash, 31);
        hash = SupportUtils.hashLong(this.third, hash, 31);
        hash = SupportUtils.hashLong(this.fourth, hash, 31);
        hash = SupportUtils.hashLong(this.fifth, hash, 31);
        hash = SupportUtils.hashLong(this.sixth, hash, 31);
        hash = SupportUtils.hashLong(this.seventh, hash, 31);
        hash = SupportUtils.hashLong(this.eighth, hash, 31);
        hash = SupportUtils.hashLong(this.ninth, hash, 31);
        // The tenth field is added without a further multiply, so it enters the hash as
        // Long.hashCode(tenth) alone.
        return Long.hashCode(this.tenth) + hash;
    }

    /**
     * Arguments are stored as given, with no range checks; parameter order matches the fields
     * first through tenth.
     */
    public LongRecord10(long first, long second, long third, long fourth, long fifth, long sixth, long seventh, long eighth, long ninth, long tenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    public final long tenth;
    public final long ninth;
    public final long eighth;
    public final long seventh;
    public final long sixth;

    public final long fifth;

    public final long third;
    public final long second;
    public final long fourth;
    public final long first;
}
