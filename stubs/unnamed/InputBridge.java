// Stand-in for the Flutter engine's input channel: no Dart side listens here.
package unnamed;

public final class InputBridge {
    public final BinaryMessenger messenger;

    public InputBridge(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
