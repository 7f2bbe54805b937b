// Stand-in for the Flutter engine's BinaryMessenger.BinaryMessageHandler: takes the messages sent on one channel.
package unnamed;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, ByteReplyHandler reply);
}
