package unnamed;

/**
 * What the last mpv probe found; it stays false until a probe gets that far.
 */
public final class MpvCapabilities {
    public static final MpvCapabilities INSTANCE = new MpvCapabilities();
    public static volatile boolean androidHdr;
}
