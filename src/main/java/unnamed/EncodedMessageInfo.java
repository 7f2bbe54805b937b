/*
 * Holds a protobuf default instance, an info string and its object table, and decodes the flag
 * bits from the string's leading chars.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class EncodedMessageInfo {
    public final int flags;
    public final String info;
    public final Object[] objects;
    public final MessageLite schema;

    public EncodedMessageInfo(MessageLite defaultInstance, String str, Object[] objects) {
        this.schema = defaultInstance;
        this.info = str;
        this.objects = objects;
        // The flags are packed 13 bits per char into the leading chars of the info string
        char firstChar = str.charAt(0);
        // An empty string throws here. A first char below 55296 is the whole value. For example,
        // chars 55297 then 1 give 6145 | (1 << 13) = 14337.
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        int i = firstChar & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char nextChar = str.charAt(i2);
            if (nextChar < 55296) {
                this.flags = i | (nextChar << i3);
                return;
            } else {
                i |= (nextChar & 8191) << i3;
                i3 += 13;
                i2 = i4;
            }
        }
    }

    public final int getSyntax() {
        int i = this.flags;
        // For example, flags 5 gives 1 (bit value 1 is checked first), 4 gives 3, and 0 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
