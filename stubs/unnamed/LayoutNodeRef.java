// Replaces Compose's layout-node Owner, inlined under another name: what a layout node is attached to.
package unnamed;

public interface LayoutNodeRef {
}
