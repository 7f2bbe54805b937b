// Stand-in for the Flutter engine's BasicMessageChannel: messages of one codec on one channel name.
package unnamed;

public final class BasicChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final Object codec;

    public BasicChannel(BinaryMessenger messenger, String name, Object codec, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
