/*
 * Encodes one key/value entry in protobuf wire format, with the key as field 1 and the value as
 * field 2, each under its own declared FieldType. writeFields emits the pair through FieldEncoder,
 * and computeSize predicts the byte count of the same encoding without writing anything, so the
 * two must agree on field numbers and per-type rules. The TaggedTuple built in the constructor
 * carries the key type, the value type and a default value. Both static methods read the two types
 * from its first and second slots.
 */
package unnamed;

import java.io.IOException;

public final class FieldPairWriter {
    public final TaggedTuple fields;

    public FieldPairWriter(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.fields = new TaggedTuple(keyType, valueType, defaultValue, 12);
    }

    /**
     * Field numbers 1 and 2 here correspond to the tags 8 and 16 measured in computeSize, which
     * are 1 << 3 and 2 << 3 with a zero wire-type part.
     */
    public static void writeFields(ProtoWriter output, TaggedTuple fields, Object key, Object value) throws IOException {
        FieldEncoder.writeField(output, (FieldType) fields.first, 1, key);
        FieldEncoder.writeField(output, (FieldType) fields.second, 2, value);
    }

    public static int computeSize(TaggedTuple fields, Object key, Object value) {
        int serializedSize;
        int length;
        FieldType fieldType = (FieldType) fields.first;
        FieldType fieldType2 = (FieldType) fields.second;
        int size = FieldEncoder.sizeHint;
        // Tag 8 fits in one varint byte. A GROUP key needs both a start tag and an end tag, so its
        // tag cost is doubled.
        int keyTagSize = ProtoWriter.varint32Size(8);
        if (fieldType == FieldType.GROUP) {
            keyTagSize += keyTagSize;
        }
        ValueKind intKind = ValueKind.INT;
        // Each ordinal maps to one size rule: fixed 8 or 4 bytes, a single byte, a plain varint, a
        // length-prefixed body, or a zigzag varint. The casts followed by getClass() only make a
        // wrong-typed key fail with ClassCastException, or a null key with NullPointerException,
        // as the other branches would.
        switch (fieldType.ordinal()) {
            case 0:
                ((Double) key).getClass();
                serializedSize = 8;
                break;
            case 1:
                ((Float) key).getClass();
                serializedSize = 4;
                break;
            case 2:
                serializedSize = ProtoWriter.varint64Size((Long) key);
                break;
            case 3:
                serializedSize = ProtoWriter.varint64Size((Long) key);
                break;
            case 4:
                serializedSize = ProtoWriter.int32Size(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                serializedSize = 8;
                break;
            case 6:
                ((Integer) key).getClass();
                serializedSize = 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                serializedSize = 1;
                break;
            case 8:
                // Length-prefixed sizes are the body bytes plus the varint that holds the length.
                // If Utf8Util reports 3 bytes for "abc", the cost is 3 + 1 = 4.
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                } else {
                    length = Utf8Util.encodedLength((String) key);
                }
                serializedSize = length + ProtoWriter.varint32Size(length);
                break;
            case 9:
                // Unlike ordinal 10, the nested message size is taken here without a length
                // prefix.
                serializedSize = ((BaseMessage) ((Message) key)).serializedSize();
                break;
            case 10:
                length = ((BaseMessage) ((Message) key)).serializedSize();
                serializedSize = length + ProtoWriter.varint32Size(length);
                break;
            case 11:
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                } else {
                    length = ((byte[]) key).length;
                }
                serializedSize = length + ProtoWriter.varint32Size(length);
                break;
            case 12:
                serializedSize = ProtoWriter.varint32Size((Integer) key);
                break;
            case 13:
                serializedSize = key instanceof NumberedEnum ? ProtoWriter.int32Size(((NumberedEnum) key).getValue()) : ProtoWriter.int32Size(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).getClass();
                serializedSize = 4;
                break;
            case 15:
                ((Long) key).getClass();
                serializedSize = 8;
                break;
            case 16:
                int intValue = (Integer) key;
                // (n >> 31) ^ (n + n) is the zigzag mapping, which turns small negative ints into
                // small unsigned ones. For example, -1 gives -1 ^ -2 = 1 and 1 gives 0 ^ 2 = 2, so
                // both fit in one byte. Ordinal 17 does the same for longs with a 63-bit shift.
                serializedSize = ProtoWriter.varint32Size((intValue >> 31) ^ (intValue + intValue));
                break;
            case 17:
                long longValue = (Long) key;
                serializedSize = ProtoWriter.varint64Size((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                CoroutineErrors.unreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int keySize = serializedSize + keyTagSize;
        // Tag 16 also fits in one varint byte. The value side repeats the key rules under this
        // tag.
        int valueTagSize = ProtoWriter.varint32Size(16);
        if (fieldType2 == FieldType.GROUP) {
            valueTagSize += valueTagSize;
        }
        int i;
        switch (fieldType2.ordinal()) {
            case 0:
                ((Double) value).getClass();
                i = 8;
                break;
            case 1:
                ((Float) value).getClass();
                i = 4;
                break;
            case 2:
                i = ProtoWriter.varint64Size((Long) value);
                break;
            case 3:
                i = ProtoWriter.varint64Size((Long) value);
                break;
            case 4:
                i = ProtoWriter.int32Size(((Integer) value).intValue());
                break;
            case 5:
                ((Long) value).getClass();
                i = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                i = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                i = 1;
                break;
            case 8:
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                } else {
                    length = Utf8Util.encodedLength((String) value);
                }
                i = length + ProtoWriter.varint32Size(length);
                break;
            case 9:
                i = ((BaseMessage) ((Message) value)).serializedSize();
                break;
            case 10:
                length = ((BaseMessage) ((Message) value)).serializedSize();
                i = length + ProtoWriter.varint32Size(length);
                break;
            case 11:
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                } else {
                    length = ((byte[]) value).length;
                }
                i = length + ProtoWriter.varint32Size(length);
                break;
            case 12:
                i = ProtoWriter.varint32Size((Integer) value);
                break;
            case 13:
                i = value instanceof NumberedEnum ? ProtoWriter.int32Size(((NumberedEnum) value).number()) : ProtoWriter.int32Size(((Integer) value).intValue());
                break;
            case 14:
                ((Integer) value).getClass();
                i = 4;
                break;
            case 15:
                ((Long) value).getClass();
                i = 8;
                break;
            case 16:
                int intValue = (Integer) value;
                i = ProtoWriter.varint32Size((intValue >> 31) ^ (intValue + intValue));
                break;
            case 17:
                long longValue = (Long) value;
                i = ProtoWriter.varint64Size((longValue >> 63) ^ (longValue + longValue));
                break;
            default:
                CoroutineErrors.unreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Worked case: a 3-byte string key costs 4 plus a 1-byte tag, which is 5. An ordinal-16
        // value of -1 costs 1 plus a 1-byte tag, which is 2. The total is 7.
        return i + valueTagSize + keySize;
    }
}
