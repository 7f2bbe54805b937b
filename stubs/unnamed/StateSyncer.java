// Replaces a library's state synchroniser, inlined under another name (TaskRunner kind 10).
package unnamed;

public interface StateSyncer {
    void sync(boolean force);
}
