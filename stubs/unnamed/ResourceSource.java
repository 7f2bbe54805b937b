// Replaces coil's SourceImageSource, inlined under another name: an image source over buffered bytes, with the cache directory a decoder may spill them to.
package unnamed;

public final class ResourceSource implements ImageSource {
    public final BufferWrapper2 source;
    public final Task cacheDirectory;
    public final Object metadata;

    public ResourceSource(BufferWrapper2 source, Task cacheDirectory, Object metadata) {
        this.source = source;
        this.cacheDirectory = cacheDirectory;
        this.metadata = metadata;
    }

    @Override
    public ImageRange peek() {
        return source.source.source;
    }

    @Override
    public void close() {
        // The buffer only peeks at the original source, which its owner closes.
    }
}
