// Stand-in for the Flutter engine's key event response handler: told whether the framework handled the key.
package unnamed;

public interface KeyHandler {
    void handled(boolean handled);
}
