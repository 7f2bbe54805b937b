// Replaces Play services' OnCompleteListener, inlined under another name: told when a task completes.
package unnamed;

public interface ServerConfigProvider {
    void removeEntry(PendingTask outcome);
}
