/*
 * Holds one shared map-entry schema: string keys, message values, EntryMessage default.
 */
package unnamed;

public abstract class ProtoSchemas {
    public static final MapEntryDefaults SCHEMA = new MapEntryDefaults(WireFieldType.STRING, WireFieldType.MESSAGE, EntryMessage.getDefaultInstance());
}
