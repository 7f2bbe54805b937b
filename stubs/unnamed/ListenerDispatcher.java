// Replaces media3's renderer EventDispatcher, inlined under another name: the listener that renderer events go to.
package unnamed;

public final class ListenerDispatcher {
    public final Object listener;

    public ListenerDispatcher(Object listener) {
        this.listener = listener;
    }
}
