// Stand-in for an unknown immutable two-int state (MediaEventTask's default kind), copied through StateBuilder.
package unnamed;

public final class StateSnapshot {
    public final int valueA;
    public final int valueB;

    public StateSnapshot(StateBuilder builder) {
        this.valueA = builder.valueA;
        this.valueB = builder.valueB;
    }

    public StateBuilder toBuilder() {
        StateBuilder builder = new StateBuilder();
        builder.valueA = valueA;
        builder.valueB = valueB;
        return builder;
    }
}
