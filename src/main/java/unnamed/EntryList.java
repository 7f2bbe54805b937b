/*
 * Holds an array of MetadataEntry objects with an optional presentation time, where
 * -9223372036854775807L means no time is set and toString omits it. Appending builds a new list
 * that keeps this list's time. Equality and hashing cover both the entries and the time. The
 * entries array is stored as given, not copied, so it must not be changed after construction.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class EntryList {
    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public EntryList(List list) {
        this((MetadataEntry[]) list.toArray(new MetadataEntry[0]));
    }

    public final EntryList append2(MetadataEntry... entries) {
        if (entries.length == 0) return this;
        String str = PlatformConstants.TAG;
        // Example: with 2 existing and 3 new entries, the old ones are copied into an array of
        // length 5 and arraycopy fills indexes 2 to 4 with the new ones.
        MetadataEntry[] combined = Arrays.copyOf(this.entries, this.entries.length + entries.length);
        System.arraycopy(entries, 0, combined, this.entries.length, entries.length);
        return new EntryList(this.presentationTimeUs, combined);
    }

    public final EntryList concat(EntryList other) {
        if (other == null) return this;
        // The other list's presentation time is dropped; only its entries are appended after this
        // list's.
        return append2(other.entries);
    }

    public final ImmutableList entriesOfType(Class entryClass) {
        ImmutableList.Builder currentSet = ImmutableList.builder();
        for (MetadataEntry e : this.entries) {
            // isAssignableFrom also accepts subclasses of entryClass, and matches keep their
            // original order.
            if (entryClass.isAssignableFrom(e.getClass())) {
                currentSet.add((MetadataEntry) entryClass.cast(e));
            }
        }
        return currentSet.build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && EntryList.class == obj.getClass()) {
                EntryList otherList = (EntryList) obj;
                return Arrays.equals(this.entries, otherList.entries) && this.presentationTimeUs == otherList.presentationTimeUs;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the array hash plus the time's hash, so it covers the same two fields
        // that equals compares.
        int hashCode = Arrays.hashCode(this.entries) * 31;
        long l = this.presentationTimeUs;
        return Long.hashCode(l) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    public EntryList(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public EntryList(long time, MetadataEntry... entries) {
        this.presentationTimeUs = time;
        this.entries = entries;
    }
}
