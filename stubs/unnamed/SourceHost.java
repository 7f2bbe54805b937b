// Replaces a media source's host, inlined under another name: the source whose loaders a steering change reloads.
package unnamed;

public final class SourceHost {
    public final Object source;

    public SourceHost(Object source) {
        this.source = source;
    }
}
