// Stand-in for the Flutter engine's reply to a key event sent to Dart: the framework's answer as JSON.
package unnamed;

public interface KeyEventListener {
    void onKeyHandled(Object message);
}
