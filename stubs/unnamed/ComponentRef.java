// Replaces a media3 reference holder, inlined under another name: holds the component it refers to.
package unnamed;

public final class ComponentRef {
    public final Object component;

    public ComponentRef(Object component) {
        this.component = component;
    }
}
