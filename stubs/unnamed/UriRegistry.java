// Replaces an adaptive media source's variant or rendition, inlined under another name: its id.
package unnamed;

public final class UriRegistry {
    public final String id;

    public UriRegistry(String id) {
        this.id = id;
    }
}
