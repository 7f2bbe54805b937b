// Replaces a Compose node interface, inlined under another name: a layout node that owns semantics; its callers only hold it.
package unnamed;

public interface SemanticsHost {
}
