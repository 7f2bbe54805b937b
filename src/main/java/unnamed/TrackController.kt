package unnamed

import android.util.Log
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

/**
 * Selects the media3 kernel's audio and subtitle tracks. A track's index is the ordinal of its
 * group among the groups of its type (for subtitles, among the embedded ones), as
 * ExoKernel.buildTrackInfo counts them; external subtitles are chosen by their own id.
 */
class TrackController(@JvmField val player: ExoPlayer) {

    /** Selects the index-th group of the type; -1 turns the type off. */
    fun selectTrack(index: Int, type: Int, label: String) {
        val builder = player.trackSelectionParameters.buildUpon()
        if (index < 0) {
            builder.setTrackTypeDisabled(type, true)
        } else {
            val group = player.currentTracks.groups
                .filter { it.type == type && (type != 3 || isEmbeddedGroup(it)) }
                .getOrNull(index) ?: return
            builder.setTrackTypeDisabled(type, false)
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, (0 until group.length).toList()))
        }
        player.trackSelectionParameters = builder.build()
        Log.i("TrackController", "select $label track index=$index")
    }

    /** Selects the side-loaded subtitle whose format id is "ext-<id>". */
    fun selectExternal(id: Int) {
        val group = player.currentTracks.groups.firstOrNull {
            it.type == 3 && (0 until it.length).any { i -> externalIndex(it.getTrackFormat(i).id ?: "") == id }
        } ?: return
        val track = (0 until group.length).first { externalIndex(group.getTrackFormat(it).id ?: "") == id }
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(3, false)
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, track))
            .build()
    }

    companion object {
        /** One entry a format of the group, all under the group's ordinal. */
        @JvmStatic
        fun describeGroup(group: Tracks.Group, ordinal: Int, isAudio: Boolean): List<Map<String, Any?>> =
            (0 until group.length).map { i ->
                val format = group.getTrackFormat(i)
                val entry = hashMapOf<String, Any?>(
                    "index" to ordinal,
                    "title" to (format.label ?: ""),
                    "language" to (format.language ?: ""),
                    "isSelected" to group.isTrackSelected(i),
                    "formatId" to (format.id ?: ""),
                )
                if (isAudio) {
                    entry["channels"] = format.channelCount
                    entry["codec"] = format.codecs ?: format.sampleMimeType ?: ""
                } else {
                    // Subtitles parsed while extracting carry their original MIME type in codecs.
                    entry["codec"] = format.sampleMimeType ?: ""
                    entry["sourceCodec"] = format.codecs ?: ""
                }
                entry
            }

        /** "ext-3" and "0:ext-3" are side-loaded subtitles. */
        @JvmStatic
        fun isExternalTrackId(id: String): Boolean = externalIndex(id) != null

        /** A non-empty id that is not external belongs to a track of the stream itself. */
        @JvmStatic
        fun isEmbeddedTrackId(id: String): Boolean = id.isNotEmpty() && !isExternalTrackId(id)

        private fun isEmbeddedGroup(group: Tracks.Group): Boolean {
            val id = group.getTrackFormat(0).id ?: ""
            return !isExternalTrackId(id) && isEmbeddedTrackId(id)
        }

        private fun externalIndex(id: String): Int? {
            val local = if (id.startsWith("ext-")) id else id.substringAfter(':', "")
            return if (local.startsWith("ext-")) local.substring(4).toIntOrNull() else null
        }
    }
}
