/*
 * Reads a tree of typed values from a Format cursor. readTypedValue dispatches on a type code the
 * caller has already read and recurses for objects, maps and lists, while readString reads
 * length-prefixed bytes. Each read advances the cursor, so calls must follow the order of the
 * stream. Unknown type codes yield null, and null values are left out of objects, maps and lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class SerialReader extends ContinuationImpl {
    public long timestamp;
    public long[] primaryLongs;
    public long[] secondaryLongs;

    public SerialReader(int arity, Object completion) {
        super(arity, completion);
    }

    public static Serializable readTypedValue(int typeCode, Format dis) {
        Date dateValue;
        switch (typeCode) {
            case 0:
                // The double is rebuilt from its raw 64-bit pattern.
                double doubleValue = Double.longBitsToDouble(dis.readLong());
                return Double.valueOf(doubleValue);
            case 1:
                int refFlag = dis.readType();
                // Only a type byte equal to 1 gives true.
                return Boolean.valueOf(refFlag == 1);
            case 2:
                return readString(dis);
            case 3: {
                // Entries follow until the end marker type 9
                HashMap<String, Object> object = new HashMap<>();
                while (true) {
                    // The key is read before the type, so the end marker comes after a key string,
                    // which is then discarded.
                    String key = readString(dis);
                    int valueType = dis.readType();
                    if (valueType == 9) {
                        return object;
                    }
                    Serializable value = readTypedValue(valueType, dis);
                    if (value != null) {
                        object.put(key, value);
                    }
                }
            }
            case 8:
                return readMap(dis);
            case 10:
                // count comes from the stream; a negative count makes the ArrayList constructor
                // throw. Elements with unknown types are skipped, so the list can end up shorter
                // than count.
                int count = dis.readInt();
                ArrayList<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    int type = dis.readType();
                    Serializable element = readTypedValue(type, dis);
                    if (element != null) {
                        list.add(element);
                    }
                }
                return list;
            case 11:
                double dateMillis = Double.longBitsToDouble(dis.readLong());
                // Milliseconds are stored as a double and truncated to long, and the two bytes
                // that follow are skipped.
                dateValue = new Date((long) dateMillis);
                dis.skip(2);
                return dateValue;
            default:
                return null;
        }
    }

    public static HashMap readMap(Format dis) {
        int count = dis.readInt();
        HashMap<String, Object> map = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = readString(dis);
            int valueTypeCode = dis.readType();
            Serializable value = readTypedValue(valueTypeCode, dis);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static String readString(Format dis) {
        int length = dis.readLength();
        // The start offset is captured before skip moves the cursor past the bytes; the String
        // constructor then decodes them with the platform default charset.
        int dataPos = dis.position;
        dis.skip(length);
        return new String(dis.bytes, dataPos, length);
    }
}
