// Stand-in for the firebase_crashlytics Flutter plugin (Crashlytics can't run here): puts a FirebaseCallHandler on each of its channels; the calls reach AppRegistry's reporter, which keeps what it is told and sends nothing.
package unnamed;

public final class CallbackTarget implements FlutterPlugin, CallbackOwner {
    public static final String PREFIX = "dev.flutter.pigeon.firebase_crashlytics.CrashlyticsHostApi.";
    // Each method's FirebaseCallHandler kind is its index here.
    static final String[] METHODS = {"setCustomKey", "didCrashOnPreviousExecution", "sendUnsentReports", "checkForUnsentReports",
            "recordError", "log", "deleteUnsentReports", "setCrashlyticsCollectionEnabled", "setUserIdentifier"};

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
        for (int kind = 0; kind < METHODS.length; kind++) {
            new BasicChannel(binding.config, PREFIX + METHODS[kind], new ApiCodec(), 0).setHandler(new FirebaseCallHandler(this, kind));
        }
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
        for (String method : METHODS) {
            binding.config.setMessageHandler(PREFIX + method, null);
        }
    }
}
