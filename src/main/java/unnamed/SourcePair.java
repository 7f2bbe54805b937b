/*
 * Mutable holder for a DispatchFunction2 and a Pair2, with no behavior.
 */
package unnamed;

public final class SourcePair {

    public DispatchFunction2 first;

    public Pair2 second;
}
