// Replaces an outside resource binding, inlined under another name: the manager whose index a request's URI is looked up in.
package unnamed;

public final class ResourceBinding {
    public final ResourceManager manager;

    public ResourceBinding(ResourceManager manager) {
        this.manager = manager;
    }
}
