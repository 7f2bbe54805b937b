// Replaces the Compose ancestor node a position request is handed to, inlined under another name.
package unnamed;

public interface SeekTarget {
}
