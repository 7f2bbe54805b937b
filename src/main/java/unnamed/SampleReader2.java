/*
 * Single-method callback reading from a SampleInput at a position into a SampleHolder.
 */
package unnamed;

public interface SampleReader2 {
    int read(SampleInput input, long position, int length, SampleHolder holder);
}
