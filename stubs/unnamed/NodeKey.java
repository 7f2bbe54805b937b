// Replaces the key a Compose node's child is stored under, inlined under another name.
package unnamed;

public final class NodeKey {
}
