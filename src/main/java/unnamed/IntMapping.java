/*
 * Declares a pair of int-to-int mappings, one forward and one inverse.
 */
package unnamed;

public interface IntMapping
{
    int inverse(int x);


    int forward(int x);
}
