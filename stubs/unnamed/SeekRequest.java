// Replaces a Compose request carrying a target position, inlined under another name.
package unnamed;

public final class SeekRequest {
    public final long position;

    public SeekRequest(long position) {
        this.position = position;
    }
}
