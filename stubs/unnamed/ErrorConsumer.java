// Replaces a renamed stream callback: told of a failure on a data channel.
package unnamed;

public interface ErrorConsumer {
    void onError(DataChannel channel, Throwable error);
}
