// Stand-in for the Flutter engine's SettingsChannel: no Dart side listens here.
package unnamed;

public final class EngineSettingsChannel {
    public final BinaryMessenger messenger;

    public EngineSettingsChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
