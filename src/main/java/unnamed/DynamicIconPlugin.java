/*
 * Flutter plugin that opens the flutter_dynamic_icon channel on attach, hands its calls to a
 * ContextHolder built on the context, and tries an icon update at once. Detaching removes the
 * handler and drops the channel.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class DynamicIconPlugin implements FlutterPlugin {

  public BridgeChannel channel;

  @Override
  public void onAttachedToEngine(RendererDependencies binding) {
    BinaryMessenger messenger = Objects.requireNonNull(binding.config);
    Context context = Objects.requireNonNull(binding.context);
    channel = new BridgeChannel(messenger, "flutter_dynamic_icon");
    channel.setMethodCallHandler(new ContextHolder(context, (byte) 0));
    // Any exception from the immediate update is swallowed, so attaching still completes.
    try {
      IconUpdater.updateIcon(context);
    } catch (Exception ignored) {}
  }

  @Override
  public void onDetachedFromEngine(RendererDependencies binding) {
    BridgeChannel channel = this.channel;
    if (channel != null) {
      channel.setMethodCallHandler(null);
    }
    this.channel = null;
  }
}
