// Replaces Kotlin's Sequence under another name: a lazily iterated sequence of values.
package unnamed;

import java.util.Iterator;

public interface TreeNode {
    Iterator iterator();
}
