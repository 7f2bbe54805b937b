// Stand-in for the firebase_analytics Flutter plugin (analytics are not rebuilt): puts its handlers of the tree (SwitchDispatcher's iOS-only calls, which Android refuses) on their channels.
package unnamed;

public final class FirebaseAnalyticsPlugin implements FlutterPlugin {
    public static final String PREFIX = "dev.flutter.pigeon.firebase_analytics_platform_interface.FirebaseAnalyticsHostApi.";

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
        new BasicChannel(binding.config, PREFIX + "initiateOnDeviceConversionMeasurement", new ApiCodec(), 0).setHandler(new SwitchDispatcher(27)::handleCall);
        new BasicChannel(binding.config, PREFIX + "logTransaction", new ApiCodec(), 0).setHandler(new SwitchDispatcher(28)::handleCall);
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
        binding.config.setMessageHandler(PREFIX + "initiateOnDeviceConversionMeasurement", null);
        binding.config.setMessageHandler(PREFIX + "logTransaction", null);
    }
}
