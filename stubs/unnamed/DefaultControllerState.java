// Replaces a library's default controller state, inlined under another name.
package unnamed;

public final class DefaultControllerState extends ControllerState {
}
