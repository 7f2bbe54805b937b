/*
 * Iterates the keys of a CompactMap stored as a hash trie, keeping one KeyNode cursor per trie
 * level and failing fast when the map's modCount moves. next records the key it returns so remove
 * can delete it through the map. Because removal can reshape the trie, remove then walks down from
 * the root again to put the cursors back on the key that was next.
 */
package unnamed;

public class KeyIterator extends KeyIteratorBase {

    public final CompactMap map;

    public Object lastKey;
    public boolean canRemove;
    /**
     * Copied at construction and after each remove made here; any other change to modCount makes
     * next throw.
     */
    public int expectedModCount;

    public KeyIterator(CompactMap map, KeyNode[] nodes) {
        super(map.rootNode, nodes);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    @Override
    public void remove() {
        if (canRemove) {
            Object keyToRemove;
            // The upcoming key is read before removal, because the cursors point into nodes that
            // removal may replace.
            if (hasNextValue) {
                if (!hasNextValue) {
                    NoSuchElementThrower.throwNoSuchElement();
                    return;
                }
                keyToRemove = nodes[currentIndex].keys[nodes[currentIndex].index];
                RuntimeHelpers.asMutableMap(map).remove(lastKey);
                relocateEntry(((keyToRemove != null) ? keyToRemove.hashCode() : 0), map.rootNode, keyToRemove, 0);
            } else {
                RuntimeHelpers.asMutableMap(map).remove(lastKey);
            }
            lastKey = null;
            canRemove = false;
            expectedModCount = map.modCount;
        } else {
            Preconditions2.fail();
        }
    }

    /**
     * Each level consumes five hash bits: levelIndex 6 shifts by 30, and from levelIndex 7 the
     * shift of 35 passes 30, so the node is a collision node scanned linearly with keys in every
     * second slot.
     */
    public final void relocateEntry(final int keyHash, BitmapNode rootNode, final Object keyToRemove, final int levelIndex) {

        final int currentLevelShift = 5 * levelIndex;
        if (currentLevelShift > 30) { // hash collision node

            nodes[levelIndex].insertAt(rootNode.entries, rootNode.entries.length, 0);

            while (!Objects2.equal(nodes[levelIndex].keys[nodes[levelIndex].index], keyToRemove)) {
                nodes[levelIndex].index += 2;
            }

            currentIndex = levelIndex;
            return;
        }

        int nodeBitPos = 1 << TrieHelpers.indexSegment(keyHash, currentLevelShift);
        // A set bit means the key sits among this node's data entries, so the walk stops at this
        // level.
        if (rootNode.hasBit(nodeBitPos)) { // key is stored in this node
            int nodeIndex2 = rootNode.dataIndex(nodeBitPos);

            nodes[levelIndex].insertAt(
                    rootNode.entries, 
                    2 * Integer.bitCount(rootNode.bitmap), 
                    nodeIndex2);

            currentIndex = levelIndex;
            return;

        } else { // descend into the sub-node

            // Otherwise the bit points to a child node; this level's cursor is set to it and the
            // walk continues one level down.
            int i = rootNode.nodeIndex(nodeBitPos);
            BitmapNode subNode = rootNode.getNode(i);

            nodes[levelIndex].insertAt(
                    rootNode.entries, 
                    2 * Integer.bitCount(rootNode.bitmap), 
                    i);

            relocateEntry(keyHash, subNode, keyToRemove, (levelIndex + 1));
            return;

        }
    }

    @Override
    public Object next() {
        // Checked before anything else, so a foreign change is reported even when keys remain.
        if (map.modCount == expectedModCount) {
            if (hasNextValue) {
                Object key = nodes[currentIndex].keys[nodes[currentIndex].index];
                lastKey = key;
                canRemove = true;
            } else {
                NoSuchElementThrower.throwNoSuchElement();
                return null;
            }
            return super.next();
        }
        Checks.throwConcurrentModification();
        return null;
    }
}
