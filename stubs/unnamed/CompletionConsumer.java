// Replaces a renamed stream callback: told that a data channel has ended.
package unnamed;

public interface CompletionConsumer {
    void onComplete(DataChannel channel);
}
