// Replaces the Compose runtime's composition inspection root, inlined under another name: the composer whose slots are searched.
package unnamed;

public final class RootHolder {
    public final Composer composer;

    public RootHolder(Composer composer) {
        this.composer = composer;
    }
}
