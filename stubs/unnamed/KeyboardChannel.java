// Stand-in for the Flutter engine's KeyboardChannel (io.flutter.embedding.engine.systemchannels): answers the framework's getKeyboardState call through the keyboard manager, when one is set.
package unnamed;

import java.util.Map;

public final class KeyboardChannel {
    public KeyboardMethodHandler keyboardMethodHandler;

    public interface KeyboardMethodHandler {
        // The physical keys held down, as physical key to logical key.
        Map<Long, Long> getKeyboardState();
    }
}
