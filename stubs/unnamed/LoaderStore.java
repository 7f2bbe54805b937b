// Replaces androidx.collection's SparseArrayCompat of loaders, inlined under another name.
package unnamed;

public final class LoaderStore {
    public int[] ids = new int[0];
    public Object[] loaders = new Object[0];
    public int size;

    public Object getLoader(int index) {
        return loaders[index];
    }
}
