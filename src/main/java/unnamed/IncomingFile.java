package unnamed;

/**
 * A file shared into the app, copied into the cache: where the copy is and the name it came with.
 */
public final class IncomingFile {
    public final String path;
    public final String displayName;

    public IncomingFile(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }
}
