// Replaces an outside resource manager, inlined under another name: holds the index of its entries.
package unnamed;

public final class ResourceManager {
    public final Object index;

    public ResourceManager(Object index) {
        this.index = index;
    }
}
