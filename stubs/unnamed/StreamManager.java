// Replaces an outside stream manager, inlined under another name: the owner of the callbacks made for its streams.
package unnamed;

public class StreamManager {
}
