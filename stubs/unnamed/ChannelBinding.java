// Stand-in for the Flutter engine's SystemChannel, and for the spell-check channel's call handler.
package unnamed;

public final class ChannelBinding implements MethodCallHandler {
    public final int kind;
    public final Object target;

    public ChannelBinding(int kind, SpellCheckState spellCheck) {
        this.kind = kind;
        this.target = spellCheck;
    }

    public ChannelBinding(BinaryMessenger messenger) {
        this.kind = 0;
        this.target = messenger;
    }

    @Override
    public void onMethodCall(MethodCall call, StatusListener result) {
        result.onComplete();
    }
}
