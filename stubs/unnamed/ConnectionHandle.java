// Replaces Compose's text input session callback, inlined under another name: takes each edit that the input connection sends.
package unnamed;

public interface ConnectionHandle {
    void handle(EditCommand command);
}
