// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler: answers the method calls made on one channel.
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, StatusListener result);
}
