// Replaces Flutter's MethodCodec: method calls and their results to and from message buffers.
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeEnvelope(MethodCall methodCall);

    MethodCall decodeEnvelope(ByteBuffer byteBuffer);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message);

    ByteBuffer encodeErrorDetails(String code, String message, Object details);

    Object decodeResult(ByteBuffer buffer);
}
