// Replaces okio's buffer() over a source, inlined under another name.
package unnamed;

public final class BufferWrapper2 {
    public final BufferWrapper1 source;

    public BufferWrapper2(BufferWrapper1 source) {
        this.source = source;
    }
}
