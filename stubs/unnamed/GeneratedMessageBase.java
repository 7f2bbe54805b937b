// Replaces protobuf-lite's GeneratedMessageLite: the base of generated messages.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageBase {
    private static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    // The generated switch: 1 initialized flag, 3 message info, 4 new instance, 5 new builder,
    // 6 default instance, 7 parser.
    public abstract Object dynamicMethod(int method);

    public final MessageBuilderBase createBuilder() {
        return (MessageBuilderBase) dynamicMethod(5);
    }
}
