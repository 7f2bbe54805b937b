package unnamed;

/**
 * Fills output from input for the given size. The tail defaults to zero seconds.
 */
public interface FrameProcessor {
    void process(mc1 bufferContainer, int size, int[] input, g43 fraction, int[] output);

    default float getTailSeconds() {
        return 0.0f;
    }
}
