// Stand-in for the firebase_crashlytics plugin's Pigeon error: an error reply's message (s), under the name its reply class reads.
package io.flutter.plugins.firebase.crashlytics.generated;

public final class FlutterError extends RuntimeException {
    public final String s;

    public FlutterError(String message) {
        super(message);
        this.s = message;
    }
}
