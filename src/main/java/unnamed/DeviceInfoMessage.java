/*
 * Describes a generated message with four string fields, an int version and a presence bit field.
 * A single shared default instance is built at class load and registered with
 * GeneratedMessageBase. dynamicMethod is the one entry point the base uses to get message info,
 * new instances, a builder-like adapter, the default and a lazily created parser.
 */
package unnamed;

public final class DeviceInfoMessage extends GeneratedMessageBase {
    private int bitField0;
    private String deviceModel, osVersion, manufacturer, label;
    private int version;

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ValueMessageParser PARSER;

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch is on method minus one. Code 1 returns 1, 3 returns the message info, 4 a fresh
        // instance, 5 the adapter, 6 the default and 7 the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = new Object[6];
                objs[0] = "";
                objs[1] = "";
                objs[2] = "";
                objs[3] = "";
                objs[4] = "";
                objs[5] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new DeviceInfoMessage();
            case 4:
                return new ScrollerAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ValueMessageParser parser = PARSER;
                if (parser == null)
                    synchronized (DeviceInfoMessage.class) {
                        // The second read under the class lock stops two threads that both saw
                        // null from each creating a parser. The volatile field publishes the
                        // finished parser.
                        parser = PARSER;
                        if (parser == null)
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    }
                return parser;
            default:
                // Every other code, 2 included, throws a NullPointerException through throw null.
                throw null;
        }
    }

    public final int getVersion() {
        return version;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Declared before the static block, so the instance already exists when it is registered.
     */
    private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
    }

    public DeviceInfoMessage() {
        // A fresh instance reports empty strings rather than null from its string getters.
        deviceModel = osVersion = manufacturer = label = "";
    }
}
