/*
 * Turns a TrackInfo into readable log lines: the video line first, then each audio track, then
 * each subtitle track.
 */
package unnamed

/** One log line per track of a kernel's track list. */
object TrackInfoFormatter {
    fun describe(info: TrackInfo): List<String> {
        val lines = ArrayList<String>()
        // Skipped when video is null, so an empty TrackInfo yields an empty list.
        info.video?.let { lines.add("video codec=${it.codec} size=${it.width}x${it.height} fps=${it.frameRate} bitrate=${it.bitrate}") }
        for (a in info.audioTracks) {
            lines.add("audio id=${a.id} title=${a.title} lang=${a.language} codec=${a.codec} channels=${a.channels} selected=${a.selected}")
        }
        for (s in info.subtitleTracks) {
            // formatId, sourceCodec and externalId are left out of the line.
            lines.add("subtitle id=${s.id} title=${s.title} lang=${s.language} codec=${s.codec} external=${s.isExternal} selected=${s.selected}")
        }
        return lines
    }
}
