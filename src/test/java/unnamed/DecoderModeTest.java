package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecoderModeTest {
    // The stored mpv hwdec value is trimmed and lowercased; hardware decoding off always means
    // software, and a missing or unknown value leaves the choice to mpv.
    @Test
    public void storedHardwareDecoderMapsToAMode() {
        assertEquals(DecoderMode.HW_PLUS, DecoderMode.fromSettings(" MediaCodec ", true));
        assertEquals(DecoderMode.HW, DecoderMode.fromSettings("mediacodec-copy", true));
        assertEquals(DecoderMode.SW, DecoderMode.fromSettings("no", true));
        assertEquals(DecoderMode.SW, DecoderMode.fromSettings("mediacodec", false));
        assertEquals(DecoderMode.AUTO, DecoderMode.fromSettings(null, true));
        assertEquals(DecoderMode.AUTO, DecoderMode.fromSettings("vulkan", true));
    }
}
