// Stand-in for the Flutter engine's channels built on the executor under a kind; kind 15 is the navigation channel.
package unnamed;

public final class KeyedChannel {
    public final int kind;
    public final BridgeChannel channel;

    public KeyedChannel(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        this.channel = kind == 15 ? new BridgeChannel(messenger, "flutter/navigation") : null;
    }
}
