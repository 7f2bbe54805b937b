// Replaces the type of Compose's ComposeUiNode.Constructor: the factory a layout group's node is made by.
package unnamed;

public interface NodeConstructor extends Task {
}
