// Stand-in for the Flutter engine's PlatformChannel: no Dart side listens here.
package unnamed;

public final class PlatformBridge {
    public final BinaryMessenger messenger;

    public PlatformBridge(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
