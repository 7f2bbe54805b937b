/*
 * Message type on LiteMessage with two string fields, answering runtime operation codes through
 * dynamicMethod and exposing one string through getName.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int zzb;
    private String zze = "";
    private String zzf = "";

    static {
        // The single default instance is registered once, at class load, and backs the schema
        // info, the builder and the parser.
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        LiteMessage.registerDefaultInstance(ConfigMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one, so code 1 returns byte 1, code 4 returns a new empty
        // message and code 6 returns the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] fields = {"", "", ""};
                ConfigMessage message = DEFAULT_INSTANCE;
                return new RawSchemaInfo(message, "", fields);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one DefaultParser,
                // even when several threads ask at once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    public final String getName() {
        return zze;
    }
}
