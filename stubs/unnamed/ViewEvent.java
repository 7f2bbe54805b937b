// Replaces a platform view's event, as a Flutter platform view sends it, inlined under another name.
package unnamed;

public final class ViewEvent {
    public final String name;
    public final Object arguments;

    public ViewEvent(String name, Object arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
