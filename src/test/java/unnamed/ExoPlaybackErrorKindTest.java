package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.PlaybackException;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A player error the ExoKernel does not recover from reaches the screen with a kind, which picks
// the message and the next step the player offers (retry, another kernel, ...).
@RunWith(RobolectricTestRunner.class)
public class ExoPlaybackErrorKindTest {
    private static PlaybackState fail(int code, Throwable cause, int decoderRetries) {
        ExoKernel kernel = new ExoKernel(RuntimeEnvironment.getApplication());
        kernel.decoderRetryCount = decoderRetries;
        new CorePlayerListener(kernel, null).onPlayerError(new PlaybackException("Source error", cause, code));
        assertTrue(kernel.playerState.hasError);
        return kernel.playerState;
    }

    private static ErrorKind kind(int code, String causeMessage) {
        return fail(code, new IllegalStateException(causeMessage), 3).errorKind;
    }

    @Test
    public void errorsAreSortedByCodeAndByWhatTheirCausesSay() {
        PlaybackState network = fail(2001, new IOException("timeout"), 0);
        assertEquals(ErrorKind.NETWORK, network.errorKind);
        assertEquals("Network Connection Failed: Source error (IOException: timeout)", network.errorMessage);

        // A Matroska varint or EBML failure anywhere in the causes is a container fault.
        assertEquals(ErrorKind.UNSUPPORTED_CONTAINER, kind(2000, "Invalid EBML element size"));
        assertEquals(ErrorKind.SOURCE, kind(2000, "disk read failed"));
        // A malformed stream that is no transport stream at all is the source's fault.
        assertEquals(ErrorKind.SOURCE, kind(3001, "Cannot find sync byte"));
        assertEquals(ErrorKind.UNSUPPORTED_CONTAINER, kind(3001, "bad atom"));
        assertEquals(ErrorKind.UNSUPPORTED_CONTAINER, kind(4005, "no suitable extractor"));
        // Decoder errors once the retries are spent.
        assertEquals(ErrorKind.DECODER_INIT, kind(4001, "init failed"));
        assertEquals(ErrorKind.UNSUPPORTED_CODEC, kind(4003, "MediaCodecVideoRenderer error"));
        assertEquals(ErrorKind.UNKNOWN, kind(4003, "frame dropped"));
    }
}
