// Replaces Compose's text input session end callback, inlined under another name: called once the last input connection has closed.
package unnamed;

public interface DeleteMarker {
    void release();
}
