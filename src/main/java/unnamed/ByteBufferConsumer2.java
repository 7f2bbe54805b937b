/*
 * Callback type with one method that receives a `ByteBuffer`.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferConsumer2 {
    void write(ByteBuffer buffer);
}
