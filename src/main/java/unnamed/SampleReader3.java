/*
 * Declares one read taking an input, a position and a length, returning an int.
 */
package unnamed;

public interface SampleReader3 {
    int read(SampleInput input, long position, int length);
}
