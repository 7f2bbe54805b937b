// Replaces a kotlinx.coroutines SendChannel under another name: a value offered without suspending.
package unnamed;

public interface ChannelSource {
    void send(Object value);
}
