package unnamed;

/**
 * Wraps a ProgressSnapshot as a FlowEvent, adding no behavior.
 */
public final class StateHolderImpl implements FlowEvent {
    public final ProgressSnapshot delegate;

    
    public StateHolderImpl(ProgressSnapshot delegate) {
        this.delegate = delegate;
    }

}
