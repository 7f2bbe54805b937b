/*
 * Protobuf lite message holding three int fields, two of them read through getters. dynamicMethod
 * is the runtime's dispatch point. By operation number it answers with the initialization flag,
 * the message layout, a new instance, a provider, the default instance, or a lazily created
 * parser. The static block creates and registers the default instance when the class loads.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageLite {
    // Field names are resolved reflectively by the protobuf runtime.
    private int zzb;
    private int zze;
    private int zzf;

    public final int getEnumValueOrDefaultE() {
        // A helper result of 0 is returned as 1, and any other result passes through; the getter
        // below does the same.
        int i = EnumValueHelper.getNumber(this.zze);
        return i == 0 ? 1 : i;
    }

    public final int getEnumValueOrDefaultF() {
        int i = EnumValueHelper.getNumber(this.zzf);
        return i == 0 ? 1 : i;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operation numbers are shifted down by one. Number 2 and anything outside 1 to 7 fall to
        // default, where throw null raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                ProtoFieldType protoFieldType = ProtoFieldType.ENUM;
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", protoFieldType, "", protoFieldType});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking. The volatile read outside the lock avoids
                    // synchronizing once PARSER is set, and the second read inside stops two
                    // threads from each creating a parser.
                    synchronized (ProtoMessageLite.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set before dynamicMethod can hand it out.
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
}
