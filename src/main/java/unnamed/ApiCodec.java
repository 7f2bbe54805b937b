package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The casting channels' message codec: each value in the standard message encoding. */
public final class ApiCodec implements ReplyDecoder {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StructuredCodec.writeValue(out, message);
        return StructuredCodec.wrap(out);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        message.order(ByteOrder.nativeOrder());
        return StructuredCodec.readValue(message);
    }
}
