// Replaces Flutter's MethodChannel.Result under another name: the reply to one method call, in the calls its handlers make; each hands on to the channel's StatusListener.
package unnamed;

public interface ImageListener extends StatusListener {
    default void success(Object result) {
        onResult(result);
    }

    default void error(String code, String message, Object details) {
        onError(code, message, details);
    }

    default void notImplemented() {
        onComplete();
    }

    default void onValue(Object value) {
        onResult(value);
    }
}
