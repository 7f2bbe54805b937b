// Stand-in for the Flutter engine's LocalizationChannel.
package unnamed;

public final class LoadControlBuilder {
    public final BinaryMessenger messenger;

    public LoadControlBuilder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
