// Replaces Compose's AnimationSpec, inlined under another name: how a value animates; the animation engine that reads it is not here.
package unnamed;

public interface ObjectObjectMap {
}
