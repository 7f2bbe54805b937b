/*
 * Builds one protobuf message schema per message class and keeps it in a process-wide concurrent
 * map. On a miss, the class must pass an assignability check against the accepted
 * generated-message base types. Raw message info is then taken from the factory, and one of four
 * construction paths is chosen from two tests: whether flag bit 2 is set, and whether the class is
 * assignable to the first base type checked. Paths that need the full runtime fail when it is not
 * loaded. The new schema is then published with putIfAbsent.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaCache {
    /**
     * One shared instance, so every caller reads and fills the same map.
     */
    public static final MessageSchemaCache instance = new MessageSchemaCache();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap();
    public final SchemaFactory factory = new SchemaFactory(1, (byte) 0);

    public final MessageSchema getSchema(Class messageType) {
        Checks.checkNotNull(messageType, "messageType");
        ConcurrentHashMap cache = this.schemas;
        MessageSchema existing = (MessageSchema) cache.get(messageType);
        if (existing == null) {
            Class baseGeneratedType = com.google.crypto.tink.shaded.protobuf.i.a;
            // A class failing the first check must be assignable to the second base type when that
            // type is non-null, or lookup fails with the GeneratedMessage message.
            if (!com.google.crypto.tink.shaded.protobuf.e.class.isAssignableFrom(messageType)) {
                baseGeneratedType = com.google.crypto.tink.shaded.protobuf.i.a;
                if (baseGeneratedType != null && !baseGeneratedType.isAssignableFrom(messageType)) {
                    Failures.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }

            RawMessageInfo2 info = ((MessageInfoSource) factory.messageInfoFactory).forType(messageType);
            MessageSchema schema;

            // Bit 2 chooses a schema built from the default instance rather than one assembled
            // from the info; for example, flags 3 gives 3 & 2 = 2 and takes this path, while flags
            // 1 gives 0 and takes the assembly paths.
            boolean isLiteRuntime = (info.flags & 2) == 2;
            if (isLiteRuntime) {
                if (com.google.crypto.tink.shaded.protobuf.e.class.isAssignableFrom(messageType)) {
                    schema = new com.google.crypto.tink.shaded.protobuf.h(
                            com.google.crypto.tink.shaded.protobuf.i.c,
                            Runtimes.lite,
                            info.defaultInstance
                    );
                } else {
                    // A class outside the first base type needs the full runtime here, and a
                    // missing runtime fails with the load message before anything is built.
                    RuntimeSupport cloneMessage = Runtimes.full;
                    if (cloneMessage == null) {
                        CoroutineErrors.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    schema = new com.google.crypto.tink.shaded.protobuf.h(
                            com.google.crypto.tink.shaded.protobuf.i.b,
                            cloneMessage,
                            info.defaultInstance
                    );
                }
            } else if (com.google.crypto.tink.shaded.protobuf.e.class.isAssignableFrom(messageType)) {
                RuntimeSupport lookupExtension = Runtimes.lite;
                // When the info kind's ordinal is 1, null is passed in place of the lite runtime.
                int flags = HashUtil.ordinalOf(info.kind());
                if (flags == 1) {
                    lookupExtension = null;
                }
                schema = com.google.crypto.tink.shaded.protobuf.g.z(
                        info,
                        InstanceSchemas.lite,
                        ListSchemas.lite,
                        com.google.crypto.tink.shaded.protobuf.i.c,
                        lookupExtension,
                        MapSchemas.lite
                );
            } else {
                RuntimeSupport cloneMessage = null;
                int flags = HashUtil.ordinalOf(info.kind());
                // The full runtime is looked up and required only when the kind's ordinal is not
                // 1; for ordinal 1, null is passed instead.
                if (flags != 1) {
                    cloneMessage = Runtimes.full;
                    if (cloneMessage == null) {
                        CoroutineErrors.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                }
                schema = com.google.crypto.tink.shaded.protobuf.g.z(
                        info,
                        InstanceSchemas.full,
                        ListSchemas.full,
                        com.google.crypto.tink.shaded.protobuf.i.b,
                        cloneMessage,
                        MapSchemas.full
                );
            }

            // Another thread may have cached a schema first; prefer that one.
            MessageSchema concurrent = (MessageSchema) cache.putIfAbsent(messageType, schema);
            // Every caller for a type ends up with the same instance even when two threads build
            // at once; the schema that lost the race is dropped.
            if (concurrent != null) {
                existing = concurrent;
            } else {
                existing = schema;
            }
        }

        return existing;
    }
}
