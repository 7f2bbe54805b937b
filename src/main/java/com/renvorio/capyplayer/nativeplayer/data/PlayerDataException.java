package com.renvorio.capyplayer.nativeplayer.data;

/**
 * native player 的数据错误，消息形如 {@code native player data error [category]: message}。
 */
public final class PlayerDataException extends Exception {

    public final String category;
    public final Object payload;
    public final String rawMessage;

    public PlayerDataException(final String category, final String message,
                               final Object payload) {
        // A null message reads "(no message)" in getMessage(), while rawMessage keeps the null.
        super("native player data error [" + category + "]: "
                + (message == null ? "(no message)" : message));
        this.category = category;
        this.payload = payload;
        this.rawMessage = message;
    }
}
