// Stand-in for the Flutter engine's ProcessTextPlugin: nothing asks it for text processing here.
package unnamed;

public final class PreferenceUtils implements FlutterPlugin {
    public final ReplyChannel channel;

    public PreferenceUtils(ReplyChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
    }
}
