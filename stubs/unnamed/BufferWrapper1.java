// Replaces coil's FrameDelayRewritingSource, inlined under another name: a GIF source read through a peek.
package unnamed;

public final class BufferWrapper1 {
    public final ImageRange source;

    public BufferWrapper1(ImageRange source) {
        this.source = source;
    }
}
