// Replaces an outside buffer writer, inlined under another name: hands each buffer to its sink.
package unnamed;

public final class BufferWriter {
    public final ByteBufferConsumer2 sink;

    public BufferWriter(ByteBufferConsumer2 sink) {
        this.sink = sink;
    }
}
