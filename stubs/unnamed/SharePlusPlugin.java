// Stand-in for the share_plus plug-in's Android side (share_plus, not served): registers its method handler (TypedHolder's share kind) on dev.fluttercommunity.plus/share, and hands the share object the activity the sheet starts from and the share manager that activity's results.
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

public final class SharePlusPlugin implements FlutterPlugin, ActivityAware {
    public BridgeChannel channel;
    public yw1 share;
    public ShareSuccessManager manager;
    public ActivityBindings activityBinding;

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
        share = new yw1();
        share.context = binding.context;
        // The intent is built on the work dispatcher; the sheet starts on the main thread.
        share.scope = CoroutineScopeKt.MainScope();
        manager = new ShareSuccessManager();
        channel = new BridgeChannel(binding.config, "dev.fluttercommunity.plus/share");
        channel.setMethodCallHandler(new TypedHolder(share, manager));
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
        channel.setMethodCallHandler(null);
        CoroutineScopeKt.cancel(share.scope, null);
        channel = null;
        share = null;
        manager = null;
    }

    @Override
    public void onAttachedToActivity(ActivityBindings binding) {
        activityBinding = binding;
        binding.activityResultListeners.add(manager);
        share.activity = binding.activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBindings binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding.activityResultListeners.remove(manager);
        activityBinding = null;
        share.activity = null;
    }
}
