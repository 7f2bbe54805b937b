/*
 * Immutable data classes that describe a kernel's tracks. TrackInfo bundles the audio and subtitle
 * lists with optional video info. Each of its fields has a default, so TrackInfo() stands for a
 * kernel with nothing to report.
 */
package unnamed

data class TrackInfo(
    @JvmField val audioTracks: List<AudioTrack> = emptyList(),
    @JvmField val subtitleTracks: List<SubtitleTrack> = emptyList(),
    @JvmField val video: VideoTrackInfo? = null
)

/**
 * formatId defaults to empty when a kernel gives no format id.
 */
data class AudioTrack(
    @JvmField val id: Int,
    @JvmField val channels: Int,
    @JvmField val title: String,
    @JvmField val language: String,
    @JvmField val codec: String,
    @JvmField val selected: Boolean,
    @JvmField val formatId: String = ""
)

/** An embedded track, or an external file (isExternal, id -1, externalId its own id). */
data class SubtitleTrack(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val language: String,
    @JvmField val codec: String,
    @JvmField val selected: Boolean,
    @JvmField val isExternal: Boolean,
    @JvmField val externalId: Int? = null,
    @JvmField val formatId: String = "",
    @JvmField val sourceCodec: String = ""
)

/**
 * codec, size, frame rate and bitrate must be given. aspectRatio may stay null, and the string
 * fields default to empty.
 */
data class VideoTrackInfo(
    @JvmField val codec: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val frameRate: Double,
    @JvmField val bitrate: Int,
    @JvmField val pixelFormat: String = "",
    @JvmField val dynamicRange: String = "",
    @JvmField val colorSpace: String = "",
    @JvmField val aspectRatio: Double? = null
)
