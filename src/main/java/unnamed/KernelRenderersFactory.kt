/*
 * Builds the media3 kernel's renderers through DefaultRenderersFactory, then swaps the stock
 * MediaCodecVideoRenderer for a subclass built from the same arguments. On each codec
 * initialization, that subclass writes the decoder name and format into decoderInfo and then calls
 * onDecoderInitialized with the name. RendererOptions holds the subtitle render scale in a
 * volatile field; update tells the caller whether a new scale differs, so the caller can decide to
 * rebuild.
 */
package unnamed

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

/** The media3 kernel's renderers: its video renderer reports each decoder it opens. */
class KernelRenderersFactory(
    context: Context,
    @JvmField val options: RendererOptions,
    @JvmField val decoderInfo: DecoderInfoHolder,
    @JvmField val onDecoderInitialized: (String) -> Unit,
) : DefaultRenderersFactory(context) {
    @JvmField var softwareFirst = false

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>,
    ) {
        super.buildVideoRenderers(
            context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener,
            allowedVideoJoiningTimeMs, out,
        )
        // Finds the slot of the default video renderer the superclass added, so the replacement
        // takes that slot and renderer order stays the same.
        val index = out.indexOfFirst { it is MediaCodecVideoRenderer }
        // The builder repeats every argument the superclass received, plus this factory's codec
        // adapter factory and dropped-frame notification limit, so the replacement decodes as the
        // stock renderer would.
        val builder = MediaCodecVideoRenderer.Builder(context)
            .setMediaCodecSelector(mediaCodecSelector)
            .setCodecAdapterFactory(codecAdapterFactory)
            .setAllowedJoiningTimeMs(allowedVideoJoiningTimeMs)
            .setEnableDecoderFallback(enableDecoderFallback)
            .setEventHandler(eventHandler)
            .setEventListener(eventListener)
            .setMaxDroppedFramesToNotify(MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY)
        out[index] = object : MediaCodecVideoRenderer(builder) {
            override fun onCodecInitialized(
                name: String,
                configuration: MediaCodecAdapter.Configuration,
                initializedTimestampMs: Long,
                initializationDurationMs: Long,
            ) {
                // The superclass runs first, so media3's own decoder-initialized reporting happens
                // before the record and callback here.
                super.onCodecInitialized(name, configuration, initializedTimestampMs, initializationDurationMs)
                // Recorded for this format only, so diagnostics never show a previous format's decoder.
                decoderInfo.current = DecoderInfo(configuration.format, mapOf("videoDecoder" to name))
                onDecoderInitialized(name)
            }
        }
    }

    companion object {
        @JvmField val SOFTWARE_FIRST_SELECTOR: MediaCodecSelector = MediaCodecSelector.PREFER_SOFTWARE
    }
}

/** The subtitle render scale the kernel's player was built with; a change asks for a rebuild. */
class RendererOptions {
    /**
     * Volatile, so a scale written on one thread is visible to the thread that next reads it.
     */
    @Volatile @JvmField var renderScale = 1.0

    /** Returns whether the scale changed. */
    fun update(scale: Double): Boolean {
        // Exact double comparison: a scale of 1.0 followed by update(1.0) returns false with no
        // write, while update(1.25) stores 1.25 and returns true.
        if (scale == renderScale) return false
        renderScale = scale
        return true
    }
}
