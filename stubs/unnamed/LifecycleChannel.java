// Stand-in for the Flutter engine's LifecycleChannel: the app lifecycle state that would be sent to Dart.
package unnamed;

public final class LifecycleChannel {
    public int state;
    public int windowState;
    public boolean visible;
    public BasicChannel channel;
}
