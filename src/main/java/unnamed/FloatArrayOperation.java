/*
 * Single-method callback that takes a float array and one float, so it can be supplied as a
 * lambda.
 */
package unnamed;

public interface FloatArrayOperation
{
    void apply(final float[] p0, final float p1);
}
