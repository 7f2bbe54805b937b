/*
 * Extends BaseSampleReader with 4 and the writer, adding a head buffer sized INITIAL_DATA, a
 * 4-sized tail buffer and mutable end-of-stream, retry, position and flush fields.
 */
package unnamed;

public final class BufferState extends BaseSampleReader {
    public final ScratchBuffer head;
    public boolean endOfStream;
    public int retryCount;
    public final ScratchBuffer tail;
    public int position;
    public boolean flushed;

    public BufferState(SampleWriter sampleWriter) {
        super(4, sampleWriter);
        this.head = new ScratchBuffer(BufferConstants.INITIAL_DATA);
        this.tail = new ScratchBuffer(4);
    }
}
