/*
 * Creates four shared helper instances once at class load; callers read these static fields
 * instead of constructing their own.
 */
package unnamed;

public final class SharedInstances {
    public static final IndexedComparator leftComparator;
    public static final DefaultSubtitleDecoderFactory rightComparator;
    public static final IndexedFormatter defaultFormatter;
    public static final IdentityStrategy identityStrategy;

    static {
        leftComparator = new IndexedComparator(11);
        rightComparator = new DefaultSubtitleDecoderFactory(12);
        defaultFormatter = new IndexedFormatter(12);
        identityStrategy = new IdentityStrategy();
    }
}
