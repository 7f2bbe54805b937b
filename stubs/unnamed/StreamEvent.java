// Replaces an outside stream event, inlined under another name.
package unnamed;

public class StreamEvent {
}
