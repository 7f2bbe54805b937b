// Stand-in for the Flutter engine's BasicMessageChannel.Reply: takes the answer to one channel message.
package unnamed;

public interface ReplyCallback {
    void reply(Object reply);
}
