// Replaces a library holder of keyed widget lists, inlined under another name.
package unnamed;

public final class ContainerHolder {
    public final TextWidgets widgets;

    public ContainerHolder(TextWidgets widgets) {
        this.widgets = widgets;
    }
}
