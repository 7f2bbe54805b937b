// Replaces an outside bindable state, inlined under another name.
package unnamed;

public interface Bindable {
    boolean isBound();
}
