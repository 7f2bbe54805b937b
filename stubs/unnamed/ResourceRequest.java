// Replaces a Compose resource request, inlined under another name: a resource id and the key it is cached under.
package unnamed;

public final class ResourceRequest {
    public final Object key;
    public final int id;

    public ResourceRequest(Object key, int id) {
        this.key = key;
        this.id = id;
    }
}
