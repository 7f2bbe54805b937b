/*
 * Audio renderer that claims support for four DTS MIME types, returning a capability value built
 * by Capabilities.create(1, 0, 0, 0). Every other format is left to StandardAudioRenderer. The
 * constructor passes all its arguments to the superclass unchanged.
 */
package unnamed;

import androidx.media3.common.Format;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil$DecoderQueryException;

public final class DtsAudioRenderer extends StandardAudioRenderer {
    @Override
    public final int supportsFormat(CodecSelector mediaCodecSelector, Format format) throws MediaCodecUtil$DecoderQueryException {
        // getClass() throws NullPointerException for a null format before mimeType is read.
        format.getClass();
        // The match is on exact strings, so a DTS MIME type with different or extra parameters
        // falls through to the superclass check.
        return (CertUtil.areEqual(format.mimeType, "audio/vnd.dts") || CertUtil.areEqual(format.mimeType, "audio/vnd.dts.hd")
                || CertUtil.areEqual(format.mimeType, "audio/vnd.dts.hd;profile=lbr") || CertUtil.areEqual(format.mimeType, "audio/vnd.dts.uhd;profile=p2"))
                ? Capabilities.create(1, 0, 0, 0) : super.supportsFormat(mediaCodecSelector, format);
    }

    public DtsAudioRenderer(Context context, CodecAdapterFactory audioSink, CodecSelector audioResamplerFactory, boolean worksWithWorkarounds,
            Handler thisHandler, SurfaceListener listener,
            PlayerComponents keySelector) {
        super(context, audioSink, audioResamplerFactory, worksWithWorkarounds,
                thisHandler, listener, keySelector);
    }
}
