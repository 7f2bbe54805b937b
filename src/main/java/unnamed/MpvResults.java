package unnamed;

/**
 * mpv's calls answer with a status code, negative on error.
 */
public final class MpvResults {
    public static void check(int status) {
        if (status < 0) {
            throw new IllegalStateException("mpv error " + status);
        }
    }
}
