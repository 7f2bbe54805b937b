// Stand-in for the builder of StateSnapshot (MediaEventTask's default kind).
package unnamed;

public final class StateBuilder {
    public int valueA;
    public int valueB;
}
