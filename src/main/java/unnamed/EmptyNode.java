/*
 * Shared empty tree node: skip and take return the same INSTANCE for any index, and iteration uses
 * the shared EmptyListIterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNode implements TreeNode, NodeIterable {
   public static final EmptyNode INSTANCE = new EmptyNode();

   @Override
   public final TreeNode skip(int index) {
      return INSTANCE;
   }

   @Override
   public final TreeNode take(int index) {
      return INSTANCE;
   }

   @Override
   public final Iterator iterator() {
      return EmptyListIterator.INSTANCE;
   }
}
