// Replaces Compose's platform ScrollConfig, inlined under another name; none of its members are read.
package unnamed;

public interface ScrollConfig {
}
