/*
 * Callback that receives a CountedReference together with an int value.
 */
package unnamed;

public interface ResultHandler2 {

    void handle(CountedReference reference, int value);
}
