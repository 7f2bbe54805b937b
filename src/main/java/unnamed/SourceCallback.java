package unnamed;

/**
 * A callback bound to one owner; kind tells the owners apart (15: an ExoKernel, handed to its
 * AssMediaSources to wrap their extractors; 17: a CacheBackedDataSource).
 */
public final class SourceCallback {
    public final int kind;
    public final Object target;

    public SourceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
