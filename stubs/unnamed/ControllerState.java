// Replaces a library controller's state, inlined under another name: the bindings its settings and lists go to.
package unnamed;

public class ControllerState {
    public final Bindings bindings = new Bindings();
}
