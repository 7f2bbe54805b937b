/*
 * Sorts playback failures into kinds by searching error text for keyword lists. containsKeyword
 * tests a media3 PlaybackException and its causes against one list. classify checks one message
 * against all four lists in a fixed priority. Both rely on mentionsAny for each keyword test.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

public abstract class PlaybackErrorMatcher {
    public static final List formatKeywords = ListFactory.of(new String[]{"container", "Matroska", "extractor", "no suitable extractor", "UnrecognizedInputFormat"});
    public static final List codecKeywords = ListFactory.of(new String[]{"dolby-vision", "dvhe.", "dvh1.", "dvav.", "dva1.", "dav1.", "MediaCodecVideoRenderer", "MediaCodecAudioRenderer", "video/", "decoder", "codec"});
    public static final List sourceKeywords = ListFactory.of(new String[]{"Cannot find sync byte", "not a Transport Stream"});
    public static final List networkKeywords = ListFactory.of(new String[]{"network", "timed out", "timeout", "connection", "socket", "unreachable", "resolve host"});

    public static boolean containsKeyword(PlaybackException playbackException, List list) {
        int i = 0;
        // Walks the cause chain and stops at its end or after eight throwables, the exception plus
        // seven causes, which also bounds a chain that loops back on itself; a throwable with no
        // message still counts toward the eight.
        for (Throwable th = playbackException; th != null && i < 8; th = th.getCause()) {
            String message = th.getMessage();
            if (message != null && mentionsAny(message, list)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Sorts a native kernel's error text (mpv, mdk) by the keyword lists above, in the order
     * source, container, codec, network. Text that names none of them is UNKNOWN.
     */
    public static ErrorKind classify(String message) {
        List[] lists = {sourceKeywords, formatKeywords, codecKeywords, networkKeywords};
        ErrorKind[] kinds = {ErrorKind.SOURCE, ErrorKind.UNSUPPORTED_CONTAINER, ErrorKind.UNSUPPORTED_CODEC, ErrorKind.NETWORK};
        // The first matching list wins, so text holding both decoder and timed out is
        // UNSUPPORTED_CODEC, not NETWORK.
        for (int i = 0; i < lists.length; i++) {
            if (mentionsAny(message, lists[i])) {
                return kinds[i];
            }
        }
        return ErrorKind.UNKNOWN;
    }

    // Whether the text contains any keyword of the list, ignoring case.
    private static boolean mentionsAny(String message, List list) {
        for (Object keyword : list) {
            if (StringSearchUtil.containsText(message, (String) keyword, true)) {
                return true;
            }
        }
        return false;
    }
}
