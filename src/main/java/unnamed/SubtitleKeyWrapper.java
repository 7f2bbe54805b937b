/*
 * Modifier element whose create returns the node its DragListener owner already holds instead of
 * building one, so update has nothing to do. Equality is identity only, and the hash follows that
 * node.
 */
package unnamed;

public final class SubtitleKeyWrapper  extends ModifierElementBase {

    public final DragListener owner;

    public SubtitleKeyWrapper(DragListener owner) {
        this.owner = owner;
    }

    @Override
    public ModifierNode create() {
        return owner.root;
    }

    // 节点由 owner 持有，无需更新
    @Override
    public void update(ModifierNode node) {
    }

    @Override
    public boolean equals(Object o) {
            return o == this;
    }

    @Override
    public int hashCode()    {
        return owner.root.hashCode();
    }
}
