// Stand-in for Jetty's attribute map interface under another name (put takes the value first): the members AsyncAttributes wraps.
package unnamed;

public interface AttributeStore {
    void putAttribute(Object value, String name);

    Object getAttribute(String name);

    void clearAttributes();

    void removeAttribute(String name);
}
