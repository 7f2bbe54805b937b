package unnamed;

public abstract class StreamBuilder {
    public final ObjectBuffer buffer = new ObjectBuffer(8, (byte) 0);

    /**
     * Wraps a freshly created root in state and registers its update listener before returning.
     */
    public StateHandle build() {
        StateHolder state = StateHolders.of(createRoot());
        addListener(new StateUpdateListener(0, state));
        return new StateHandle(state, null);
    }

    public abstract void addListener(StateListener listener);

    public abstract RootNode createRoot();

    public abstract void removeListener(StateListener listener);
}
