/*
 * Message type with one shared default instance, registered with LiteMessage when the class loads.
 * dispatchMethod answers the base class's numbered requests with that instance, a fresh instance,
 * a builder or message info.
 */
package unnamed;

public final class DanmakuSettingsMessage extends LiteMessage {
    private static final DanmakuSettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabledFlag_;
    private boolean flagValue_;

    static {
        DanmakuSettingsMessage danmakuSettingsMessage = new DanmakuSettingsMessage();
        DEFAULT_INSTANCE = danmakuSettingsMessage;
        LiteMessage.registerDefaultInstance(DanmakuSettingsMessage.class, danmakuSettingsMessage);
    }

    @Override
    public final Object dispatchMethod(int methodId) {
        // The id is shifted down by one. Ids 1, 3, 4, 5 and 6 are answered, while 2 and any other
        // id reach default and throw NullPointerException.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DanmakuSettingsMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
