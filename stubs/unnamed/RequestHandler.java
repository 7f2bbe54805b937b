// Replaces a Compose resource cache's loader, inlined under another name: answers the value for a request's key.
package unnamed;

public interface RequestHandler {
    Object handle(Object key);
}
