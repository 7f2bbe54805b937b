/*
 * Builds one shared entry description at class load, with string keys and message values that
 * default to SchemaMessage's default instance.
 */
package unnamed;

public abstract class SchemaDefaults {
    public static final EntryMetadata DEFAULT;

    static {
        FieldKind keyType = FieldKind.STRING;
        FieldKind valueType = FieldKind.MESSAGE;
        SchemaMessage defaultValue = SchemaMessage.getDefaultInstance();
        DEFAULT = new EntryMetadata(keyType, valueType, defaultValue);
    }
}
