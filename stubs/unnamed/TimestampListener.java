// Replaces an outside timestamp listener, inlined under another name.
package unnamed;

public interface TimestampListener {
    void onTimestamp(long timestampUs);
}
