package unnamed;

/**
 * How mpv decodes video: SW in software, HW with mediacodec-copy, HW_PLUS with mediacodec, AUTO as
 * mpv chooses.
 */
public enum DecoderMode {
    SW,
    HW,
    HW_PLUS,
    AUTO;

    public static DecoderMode fromSettings(String value, boolean enabled) {
        return MultiPurposeAdapter.decoderModeFrom(value, enabled);
    }
}
