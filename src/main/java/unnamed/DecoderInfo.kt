package unnamed

import androidx.media3.common.Format

/** The decoder details recorded for one video format, shown in the kernel's diagnostics. */
data class DecoderInfo(@JvmField val format: Format, @JvmField val details: Map<String, String>)

/** Holds the latest DecoderInfo; the renderers write it on their thread, diagnostics read it. */
class DecoderInfoHolder {
    @Volatile @JvmField var current: DecoderInfo? = null
}
