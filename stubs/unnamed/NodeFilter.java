// Replaces a Compose modifier filter, inlined under another name: answers Boolean.TRUE for an element it keeps.
package unnamed;

public interface NodeFilter {
    Object test(Element element);
}
