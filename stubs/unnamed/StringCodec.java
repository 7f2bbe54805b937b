// Replaces Flutter's StringCodec: UTF-8 text to and from a message buffer.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encode and decode are static here, while Flutter's StringCodec implements MessageCodec through
 * instance methods.
 */
public final class StringCodec {
    public static final StringCodec INSTANCE = new StringCodec();

    public static ByteBuffer encode(String message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    public static String decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
