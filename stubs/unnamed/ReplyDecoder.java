// Stand-in for the Flutter engine's MessageCodec: turns one channel message into bytes and back.
package unnamed;

import java.nio.ByteBuffer;

public interface ReplyDecoder {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
