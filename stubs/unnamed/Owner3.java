// Replaces a Compose observer owner, inlined under another name; none of its members are read.
package unnamed;

public interface Owner3 {
}
