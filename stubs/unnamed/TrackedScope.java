// Replaces Compose's RecomposeScope, inlined under another name: a scope that tracked values lead to.
package unnamed;

public interface TrackedScope {
}
