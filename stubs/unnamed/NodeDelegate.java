// Replaces Compose's DelegatableNode: a modifier node, or a node that delegates to one.
package unnamed;

public interface NodeDelegate {
}
