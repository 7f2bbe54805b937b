/*
 * Returns the StreamBuilder given at construction as the parent for the whole life of the holder.
 */
package unnamed;

public final class ParentHolder implements ParentProvider {

    public final StreamBuilder parent;

    public ParentHolder(StreamBuilder parent) {
        this.parent = parent;
    }

    @Override
    public final StreamBuilder getParent() {
        return this.parent;
    }
}
