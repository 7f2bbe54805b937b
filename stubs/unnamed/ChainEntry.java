// Replaces an entry of a library's callback chain, inlined under another name.
package unnamed;

public interface ChainEntry {
}
