// Stand-in for the Flutter engine's DeferredComponentChannel: no Dart side listens here.
package unnamed;

public final class ExecutorChannel {
    public final BinaryMessenger messenger;

    public ExecutorChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
