/*
 * A protobuf-lite style message with one string field. dynamicMethod answers the runtime by
 * number, with method minus one picking the case: the initialization check, schema info, a new
 * instance, a builder, the default instance, or the shared parser.
 */
package unnamed;

import java.util.Objects;

/**
 * Message with one string field, edited through TextWrapper.
 */
public final class TextMessage extends GeneratedMessageBase {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    /**
     * Starts as a non-null string, and setText rejects null.
     */
    private String text = "";
    private static volatile ValueMessageParser PARSER;

    static {
        registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        Objects.requireNonNull(value);
        text = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                // Reports the message as initialized, since it has no required field.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"text"});
            case 3:
                return new TextMessage();
            case 4:
                return new TextWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile read skips the lock once the parser
                // exists. The second read under the lock keeps two threads from each creating one.
                ValueMessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
