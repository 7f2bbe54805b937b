// Replaces Compose's text input session, inlined under another name: weak references to the input connections it opened, and the callback for when all have closed.
package unnamed;

public final class Registry {
    public final ObjectList list = new ObjectList();
    public final DeleteMarker owner;

    public Registry(DeleteMarker owner) {
        this.owner = owner;
    }
}
