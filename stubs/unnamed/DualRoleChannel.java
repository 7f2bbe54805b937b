// Stand-in for the Flutter engine's channels built on the executor under a kind, and for the restoration channel's call handler.
package unnamed;

public final class DualRoleChannel implements MethodCallHandler {
    public final int kind;
    public final BinaryMessenger messenger;
    public final RestorationState restoration;

    public DualRoleChannel(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        this.messenger = messenger;
        this.restoration = null;
    }

    public DualRoleChannel(int kind, RestorationState restoration) {
        this.kind = kind;
        this.messenger = null;
        this.restoration = restoration;
    }

    @Override
    public void onMethodCall(MethodCall call, StatusListener result) {
        result.onComplete();
    }
}
