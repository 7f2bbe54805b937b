/*
 * Processing hook over input and output int arrays; getTailSeconds defaults to zero.
 */
package unnamed;

public interface FrameProcessor {
    void process(DensityScope bufferContainer, int size, int[] input, LayoutDirection fraction, int[] output);

    default float getTailSeconds() {
        return 0.0f;
    }
}
