/*
 * Converts method calls, success results and errors to and from ByteBuffer envelopes; each
 * implementation decides the byte layout.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface EnvelopeCodec {
   ByteBuffer encodeEnvelope(MethodCall call);

   MethodCall decodeEnvelope(ByteBuffer buffer);

   ByteBuffer encodeSuccess(Object result);

   ByteBuffer encodeError(String code, String message);

   /**
    * Like encodeError, with an extra details object carried next to the code and message.
    */
   ByteBuffer encodeErrorDetails(String code, String message, Object details);

   Object decodeResult(ByteBuffer buffer);
}
