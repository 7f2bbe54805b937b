// Replaces the Compose callback a forwarded position request reports to, inlined under another name.
package unnamed;

public final class SeekCallback {
    public final SeekController controller;
    public final long position;

    public SeekCallback(SeekController controller, long position) {
        this.controller = controller;
        this.position = position;
    }
}
