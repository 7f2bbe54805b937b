/*
 * Decodes one chunk of ASS subtitle bytes into the track: it binds the handler's renderer, if any,
 * to that track and rewrites matched timestamps before the track reads the text.
 */
package unnamed

import io.github.dradavo.ass.AssTrack
import io.github.dradavo.ass.media.AssHandler

class AssSubtitleDecoder(
    handler: AssHandler,
    track: AssTrack
) : SubtitleSink(handler, track, true) {

    /**
     * Captures an h:mm:ss part and a following colon-separated two-digit field as separate groups.
     */
    private val timestampPattern = Regex("(\\d+:\\d{2}:\\d{2}):(\\d{2})")

    override fun decode(bytes: ByteArray, offset: Int, length: Int) {
        val render = handler.getRender()
        render?.setTrack(track)
        // Rewrite timestamps matched by the pattern before handing the text to the track
        val line = bytes.decodeToString(offset, offset + length)
        // Each match is rewritten by TimestampReplacer, and text outside the matches is left
        // unchanged.
        val adjustTime = timestampPattern.replace(line, TimestampReplacer(19))
        track.readBuffer(adjustTime.encodeToByteArray())
    }
}
