/*
 * Wraps one Controller in a public final field set once at construction.
 */
package unnamed;

public final class ControllerHolder {
    public final Controller controller;

    public ControllerHolder(Controller controller) {
        this.controller = controller;
    }
}
