/*
 * Parses and holds an ordered list of typed flag entries read from a ProtoReader. readFrom reads a
 * count, then one tag per flag. The tag's low three bits give the value type, and its upper bits
 * give a delta from the previous numeric id; a zero delta means the flag is named by a string
 * instead. Any malformed input is logged through ParseLog and makes readFrom return null instead
 * of a partial result. Equality compares the wrapped lists.
 */
package unnamed;

import java.io.IOException;

public final class ProtoFlags {
    public static final ProtoFlags EMPTY;
    public final FrozenList flags;

    static {
        final int ignored = FrozenList.classTag;
        EMPTY = new ProtoFlags(ArrayFrozenList.EMPTY);
    }

    public ProtoFlags(final FrozenList flags) {
        this.flags = flags;
    }

    public static ProtoFlags readFrom(final ProtoReader in) throws IOException {
        final int numFlags = in.readInt();
        if (numFlags < 0) {
            ParseLog.error("Negative number of flags");
            return null;
        }
        final int ignored = FrozenList.classTag;
        final FrozenListBuilder builder = new FrozenListBuilder(4);
        // Each delta is added to lastId, which holds the last nonzero id. Named flags have id 0
        // and leave it unchanged.
        long lastId = 0L;
        for (int index = 0; index < numFlags; ++index) {
            // The tag holds the id delta above the low three type bits
            final long tag = in.readLong();
            final int tagBits = (int)tag;
            final long idDelta = tag >>> 3;
            String name;
            long flagId;
            // For example, tags 0x0A then 0x1A: the first gives delta 1, type 2 and id 1; the
            // second gives delta 3, type 2 and id 1 + 3 = 4.
            if (idDelta == 0L) {
                name = in.readString();
                flagId = 0L;
            }
            else {
                flagId = lastId + idDelta;
                // The sum of the previous id and the delta must not pass 2^61 - 1, the largest
                // value that the shifted tag can itself carry.
                if (flagId > 2305843009213693951L) {
                    ParseLog.error("Flag name larger than max size");
                    return null;
                }
                name = null;
            }
            final int type = tagBits & 0x7;
            FlagEntry flag;
            // Types 0 and 1 carry no payload. Type 2 reads a long, 3 keeps a double as its raw
            // bits, 4 reads a string and 5 reads bytes. The remaining values, 6 and 7, are
            // rejected.
            if (type != 0 && type != 1) {
                if (type == 2) {
                    flag = new FlagEntry(type, flagId, in.readLong(), null, name);
                }
                else if (type == 3) {
                    flag = new FlagEntry(type, flagId, Double.doubleToRawLongBits(in.readDouble()), null, name);
                }
                else if (type == 4) {
                    flag = new FlagEntry(type, flagId, 0L, in.readString(), name);
                }
                else if (type == 5) {
                    flag = new FlagEntry(type, flagId, 0L, in.readBytes(), name);
                }
                else {
                    // Sizes the builder as the type's digit count plus 23, the length of the
                    // message prefix.
                    final int length = String.valueOf(type).length();
                    ParseLog.error(StringFormatter.appendInt(type, "Unrecognized flag type ", new StringBuilder(length + 23)));
                    flag = null;
                }
            }
            else {
                flag = new FlagEntry(type, flagId, 0L, null, name);
            }
            if (flag == null) {
                return null;
            }
            final long id = flag.flagId;
            if (id != 0L) {
                lastId = id;
            }
            builder.add(flag);
        }
        return new ProtoFlags(builder.build());
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ProtoFlags) {
            return this.flags.equals(((ProtoFlags)o).flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final FrozenList flags = this.flags;
        flags.getClass();
        return CacheIndexLookup.hashOf(flags);
    }
}
