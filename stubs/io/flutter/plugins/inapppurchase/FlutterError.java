// Stand-in for the in_app_purchase plugin's Pigeon error: an error reply's code, message and details.
package io.flutter.plugins.inapppurchase;

public final class FlutterError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
