/*
 * Builds a fresh kernel for each case and feeds a PlaybackException with a two-level cause chain
 * to CorePlayerListener.onPlayerError. The test then reads the retry count and the error state;
 * the innermost message carries the codec text that decides the outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.media3.common.PlaybackException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A decoder error from a Dolby Vision stream is reported at once, naming its profile and codec;
// any other decoder error is retried first.
@RunWith(RobolectricTestRunner.class)
public class ExoDecoderErrorTest {
    /**
     * Each call makes a new ExoKernel, so the retry count is read as it stands after this one
     * error.
     */
    private static ExoKernel failWith(int code, String causeMessage) {
        ExoKernel kernel = new ExoKernel(RuntimeEnvironment.getApplication());
        PlaybackException error = new PlaybackException("Decoder failed", new IllegalStateException("init",
                new RuntimeException(causeMessage)), code);
        new CorePlayerListener(kernel, null).onPlayerError(error);
        return kernel;
    }

    @Test
    public void aDolbyVisionDecoderErrorIsReportedWithoutARetry() {
        // The profile number comes from the second dotted field of the codec string: dvhe.05.06
        // gives Profile 5, and later dav1.10.09 gives Profile 10. The retry count stays 0.
        ExoKernel kernel = failWith(4001, "OMX.hevc failed for codecs=dvhe.05.06, 3840x2160");
        assertEquals(0, kernel.decoderRetryCount);
        assertEquals(ErrorKind.DECODER_INIT, kernel.playerState.errorKind);
        assertEquals("Dolby Vision Profile 5 (dvhe.05.06) decoding is not supported on this device \u2014 the HEVC decoder "
                + "cannot handle the dual-layer (BL+EL) Dolby Vision bitstream.", kernel.playerState.errorMessage);

        // A cause that names only the MIME type, with no codec string, gets the message without a
        // profile.
        assertEquals("Dolby Vision decoding is not supported on this device \u2014 the HEVC decoder cannot handle the "
                + "dual-layer (BL+EL) Dolby Vision bitstream.", failWith(4003, "no decoder for video/dolby-vision").playerState.errorMessage);
        // The error code 7001 is neither 4001 nor 4003, yet a dav1 string is still reported at
        // once.
        assertEquals(true, failWith(7001, "dav1.10.09").playerState.errorMessage.startsWith("Dolby Vision Profile 10 (dav1.10.09)"));

        // Plain HEVC is retried, not reported.
        ExoKernel plain = failWith(4001, "codecs=hvc1.2.4.L153, 3840x2160");
        // A plain hvc1 codec string counts one retry and leaves the state without an error.
        assertEquals(1, plain.decoderRetryCount);
        assertFalse(plain.playerState.hasError);
    }
}
