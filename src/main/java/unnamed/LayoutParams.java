/*
 * Immutable value object filled field by field from a LayoutParamsBuilder. Eight ints, three
 * flags, eight FrozenLists and a marker are taken as they are, while the map and the set go
 * through FrozenMap.copyFrom and FrozenSet.copyFrom. equals compares every field, and hashCode
 * mixes every field except the marker, which only adds a constant. Equal instances therefore hash
 * alike.
 */
package unnamed;

import java.util.Objects;

public class LayoutParams {
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;
    public final int sixthInt;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final FrozenList firstList;
    public final FrozenList secondList;
    public final FrozenList thirdList;
    public final FrozenList fourthList;
    public final int seventhInt;
    public final FrozenList fifthList;
    public final int eighthInt;
    public final FrozenList sixthList;
    public final Marker marker;
    public final FrozenList seventhList;
    public final boolean thirdFlag;
    public final FrozenList eighthList;
    public final FrozenMap mapping;
    public final FrozenSet members;

    // builds a default instance and looks up key values; the results are not kept
    static {
        LayoutParamsBuilder builder = new LayoutParamsBuilder();
        new LayoutParams(builder);
        KeyUtil.keyOf(1);
        KeyUtil.keyOf(2);
        KeyUtil.keyOf(3);
        KeyUtil.keyOf(4);
        HashUtil.keysOf(5, 6, 7, 8, 9);
        HashUtil.keysOf(10, 11, 12, 13, 14);
        HashUtil.keysOf(15, 16, 17, 18, 19);
        HashUtil.keysOf(20, 21, 22, 23, 24);
        HashUtil.keysOf(25, 26, 27, 28, 29);
        HashUtil.keysOf(30, 31, 32, 33, 34);
        KeyUtil.keyOf(35);
        KeyUtil.keyOf(36);
        KeyUtil.keyOf(37);
        KeyUtil.keyOf(38);
    }

    /**
     * Precondition: the builder's eight lists and its marker must be non-null, because equals and
     * hashCode call methods on them.
     */
    public LayoutParams(LayoutParamsBuilder builder) {
        this.firstInt = builder.firstInt;
        this.secondInt = builder.secondInt;
        this.thirdInt = builder.thirdInt;
        this.fourthInt = builder.fourthInt;
        this.fifthInt = builder.fifthInt;
        this.sixthInt = builder.sixthInt;
        this.firstFlag = builder.firstFlag;
        this.secondFlag = builder.secondFlag;
        this.firstList = builder.firstList;
        this.secondList = builder.secondList;
        this.thirdList = builder.thirdList;
        this.fourthList = builder.fourthList;
        this.seventhInt = builder.seventhInt;
        this.fifthList = builder.fifthList;
        this.eighthInt = builder.eighthInt;
        this.sixthList = builder.sixthList;
        this.marker = builder.marker;
        this.seventhList = builder.seventhList;
        this.thirdFlag = builder.thirdFlag;
        this.eighthList = builder.eighthList;
        // Only the map and the set pass through copyFrom. The list and marker fields hold the same
        // references the builder had.
        this.mapping = FrozenMap.copyFrom(builder.mapping);
        this.members = FrozenSet.copyFrom(builder.members);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            LayoutParams other = (LayoutParams) obj;
            // Primitives compare with ==, the lists, the marker and the set with equals, and the
            // map through TaggedBase.safeEquals, with the other object's map passed first.
            return this.firstInt == other.firstInt && this.secondInt == other.secondInt && this.thirdInt == other.thirdInt && this.fourthInt == other.fourthInt && this.secondFlag == other.secondFlag && this.fifthInt == other.fifthInt && this.sixthInt == other.sixthInt && this.firstFlag == other.firstFlag && this.firstList.equals(other.firstList) && this.secondList.equals(other.secondList) && this.thirdList.equals(other.thirdList) && this.fourthList.equals(other.fourthList) && this.seventhInt == other.seventhInt && this.fifthList.equals(other.fifthList) && this.eighthInt == other.eighthInt && this.sixthList.equals(other.sixthList) && this.marker.equals(other.marker) && this.eighthList.equals(other.eighthList) && this.seventhList.equals(other.seventhList) && this.thirdFlag == other.thirdFlag && TaggedBase.safeEquals(other.mapping, this.mapping) && this.members.equals(other.members);
        }
    }

    @Override
    public int hashCode() {
        // Built Horner-style with factor 31. The larger factors are powers of 31 (961 = 31^2,
        // 29791 = 31^3, 28629151 = 31^5, 887503681 = 31^6), and each equals several 31-steps with
        // nothing added in between.
        int hash = ((((((((firstInt + 31) * 31 + secondInt) * 31 + thirdInt) * 31 + fourthInt) * 28629151 + (secondFlag ? 1 : 0)) * 31 + fifthInt) * 31 + sixthInt) * 31
                + (firstFlag ? 1 : 0)) * 31;
        int hash1 = (firstList.hashCode() + hash) * 31;
        int hash2 = (secondList.hashCode() + hash1) * 31;
        // The 961 factors here and on the next line each move the running hash two positions
        // instead of one.
        int hash3 = (thirdList.hashCode() + hash2) * 961;
        int hash4 = ((fourthList.hashCode() + hash3) * 961 + seventhInt) * 31;
        int hash5 = ((fifthList.hashCode() + hash4) * 31 + eighthInt) * 31;
        int hash6 = (sixthList.hashCode() + hash5) * 31;
        // the marker contributes a constant hash; only its presence is checked
        Objects.requireNonNull(marker);
        // The marker's fixed term, 29791, is added to hash6 before the seventh list is folded in
        // through two 961 steps.
        int hash7 = ((seventhList.hashCode() + (hash6 + 29791) * 961) * 961 + (thirdFlag ? 1 : 0)) * 31;
        int hash8 = (eighthList.hashCode() + hash7) * 887503681;
        int hash9 = (mapping.hashCode() + hash8) * 31;
        // Sums wrap on int overflow. This only changes the hash value, not whether equal instances
        // match.
        return members.hashCode() + hash9;
    }
}
