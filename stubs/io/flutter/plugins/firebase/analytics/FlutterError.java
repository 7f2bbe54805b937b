// Stand-in for the firebase_analytics plugin's Pigeon error: an error reply's code (s) and message (N), under the names its reply class reads; the reply sends no details.
package io.flutter.plugins.firebase.analytics;

public final class FlutterError extends RuntimeException {
    public final String s;
    public final String N;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.s = code;
        this.N = message;
    }
}
