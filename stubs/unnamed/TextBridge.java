// Stand-in for the Flutter engine's TextInputChannel: no Dart side listens here.
package unnamed;

public final class TextBridge {
    public final BinaryMessenger messenger;

    public TextBridge(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
