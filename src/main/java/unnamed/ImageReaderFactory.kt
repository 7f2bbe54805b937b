package unnamed

import android.graphics.PixelFormat
import android.hardware.HardwareBuffer
import android.media.ImageReader

/** Image readers for static image textures: RGBA frames that the GPU samples. */
internal object ImageReaderFactory {
    fun create(width: Int, height: Int): ImageReader = ImageReader.newInstance(
        width,
        height,
        PixelFormat.RGBA_8888,
        2,
        HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
    )
}
