// Replaces an outside timestamp source, inlined under another name: the listener it tells of each timestamp.
package unnamed;

public class TimestampSource {
    public TimestampListener listener;
}
