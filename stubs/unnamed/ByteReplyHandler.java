// Stand-in for the Flutter engine's BinaryMessenger.BinaryReply: takes the encoded reply to one message.
package unnamed;

import java.nio.ByteBuffer;

public interface ByteReplyHandler {
    void reply(ByteBuffer reply);
}
