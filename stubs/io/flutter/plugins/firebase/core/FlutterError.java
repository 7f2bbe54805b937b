// Stand-in for the firebase_core plugin's Pigeon error: its reply class answers it with empty fields.
package io.flutter.plugins.firebase.core;

public final class FlutterError extends RuntimeException {
    public FlutterError(String message) {
        super(message);
    }
}
