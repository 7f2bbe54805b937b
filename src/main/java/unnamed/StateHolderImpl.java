package unnamed;

/**
 * Wraps a ProgressSnapshot as a StateHolder, adding no behavior.
 */
public final class StateHolderImpl implements StateHolder {
    public final ProgressSnapshot delegate;

    
    public StateHolderImpl(ProgressSnapshot delegate) {
        this.delegate = delegate;
    }

}
