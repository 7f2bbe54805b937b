/*
 * Modifier node that, once attached, records itself on its owner and, when the owner has a bounds
 * listener, registers a RectEntry for its layout node in the view's rect store so rectangle
 * updates reach that listener; detaching undoes both steps.
 */
package unnamed;

public final class AttachedNode extends ModifierNode {
    public RectEntry rectEntry;
    public final LayoutNodeRef owner;

    public AttachedNode(LayoutNodeRef owner) {
        this.owner = owner;
    }

    @Override
    public void onAttach() {
        LayoutNodeRef nodeOwnerInternal = this.owner;
        nodeOwnerInternal.attachedNode = this;
        // Without a bounds listener nothing is registered and rectEntry stays null, so onDetach
        // has nothing to remove.
        if (nodeOwnerInternal.boundsListener != null) {
            RectCallback rectCallback = new RectCallback(this, nodeOwnerInternal, 5);
            ComposeNode coordRectNode = ComposerUtil.requireLayoutNode(this);
            int nodeId = coordRectNode.id;
            ComposeView composeView = (ComposeView) Owners.requireOwner(coordRectNode);
            RectManager rectManager = composeView.getRectManager();
            RectStore rectStore = rectManager.store;
            LongMap longMap = (LongMap) rectStore.entries;
            RectEntry rectEntry = new RectEntry(rectStore, nodeId, this, rectCallback);
            // Entries for one node id form a singly linked chain through next; the first entry for
            // an id becomes the map value itself, and later ones are appended at the tail.
            Object existing = longMap.get(nodeId);
            if (existing == null) {
                longMap.set(nodeId, rectEntry);
                existing = rectEntry;
            }
            RectEntry last = (RectEntry) existing;
            if (last != rectEntry) {
                // append the new entry to the end of the chain already registered for this id
                while (true) {
                    RectEntry next = last.next;
                    if (next == null) {
                        break;
                    } else {
                        last = next;
                    }
                }
                last.next = rectEntry;
            }
            ComposeNode ownerNode = ComposerUtil.requireLayoutNode(this.node);
            if (ownerNode.rectSlot != -4) {
                RectIndex rectIndex = rectManager.index;
                int index = rectManager.indexOf(ownerNode);
                long[] flags = (long[]) rectIndex.data;
                int flagIndex = index + 2;
                // set the two flag bits of the node's entry
                flags[flagIndex] = (flags[flagIndex] & 0x6fffffffffffffffL) | 0x9000000000000000L;
            }
            rectManager.dirty = true;
            rectManager.dispatchUpdates();
            // Kept so onDetach can remove exactly this entry from its chain.
            this.rectEntry = rectEntry;
        }
    }

    @Override
    public void onDetach() {
        LayoutNodeRef nodeOwnerInternal = this.owner;
        // Only clears the owner's pointer if it still refers to this node, so a newer node
        // attached to the same owner is not unlinked.
        if (nodeOwnerInternal.attachedNode == this) {
            nodeOwnerInternal.attachedNode = null;
        }
        RectEntry rectEntry = this.rectEntry;
        if (rectEntry != null) {
            rectEntry.remove();
        }
        this.rectEntry = null;
    }
}
