package unnamed;

import java.util.Map;

/** The playback log's line for a new media item: kernel, URL, header names, start and the kernel's own details. */
public final class PlaybackLogFormatter {
    public static String formatPlaybackMeta(String kernel, String url, Map<String, String> headers, long startPositionMs,
            int externalSubtitleCount, Map<String, String> meta) {
        StringBuilder line = new StringBuilder("playback kernel=").append(kernel).append(" url=").append(url);
        // Header values may carry credentials, so only their names are logged.
        line.append(" headers=").append(headers.keySet());
        line.append(" startMs=").append(startPositionMs).append(" externalSubtitles=").append(externalSubtitleCount);
        for (Map.Entry<String, String> entry : meta.entrySet()) {
            line.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return line.toString();
    }
}
