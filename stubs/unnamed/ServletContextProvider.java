// Replaces the Flutter engine's BasicMessageChannel.Reply, inlined under another name: takes the reply to one message.
package unnamed;

public interface ServletContextProvider {
    void onQueueEmptied(Object message);
}
