// Replaces Compose's saveable registry holder, inlined under another name; none of its members are read.
package unnamed;

public interface Node4 {
}
