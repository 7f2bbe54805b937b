/*
 * Protobuf-lite style message. dynamicMethod answers the runtime's method switch: an
 * initialization check, message info naming the single field "items", new instances, a builder,
 * the default instance, and a lazily made parser. The static block registers the default instance
 * for the class before any lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Message with one repeated field, filled through ListSubmitterView.
 */
public final class ListMessage extends GeneratedMessageBase {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private final List items = new ArrayList();
    private static volatile ValueMessageParser PARSER;

    static {
        registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Appends in iteration order; duplicates are kept.
     */
    public final void addAllItems(Iterable values) {
        for (Object value : values) {
            items.add(value);
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting 1 shifts the runtime's numbering so that method 1 is case 0; for example,
        // method 3 reaches case 2 and returns the field info.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"items"});
            case 3:
                return new ListMessage();
            case 4:
                return new ListSubmitterView(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent first calls share
                // one parser.
                ValueMessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ListMessage.class) {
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
