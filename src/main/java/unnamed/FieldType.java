/*
 * Lists field encodings, each with the Java value category it reads into and an integer wire type
 * code; several constants share both, e.g. INT32, UINT32 and SINT32 all map to INT with code 0,
 * differing only by name.
 */
package unnamed;

public enum FieldType {
    DOUBLE(ValueType.DOUBLE, 1),
    FLOAT(ValueType.FLOAT, 5),
    INT64(ValueType.LONG, 0),
    UINT64(ValueType.LONG, 0),
    INT32(ValueType.INT, 0),
    FIXED64(ValueType.LONG, 1),
    FIXED32(ValueType.INT, 5),
    BOOL(ValueType.BOOLEAN, 0),
    STRING(ValueType.STRING, 2),
    GROUP(ValueType.MESSAGE, 3),
    MESSAGE(ValueType.MESSAGE, 2),
    BYTES(ValueType.BYTE_STRING, 2),
    UINT32(ValueType.INT, 0),
    ENUM(ValueType.ENUM, 0),
    SFIXED32(ValueType.INT, 5),
    SFIXED64(ValueType.LONG, 1),
    SINT32(ValueType.INT, 0),
    SINT64(ValueType.LONG, 0);

    public final ValueType javaType;
    public final int wireType;

    FieldType(ValueType javaType, int wireType) {
        this.javaType = javaType;
        this.wireType = wireType;
    }
}
