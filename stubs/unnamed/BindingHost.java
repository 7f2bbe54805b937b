// Replaces Compose's Composition, the owner of recompose scopes: a plain stand-in that never
// recomposes, so a request to recompose a scope is ignored.
package unnamed;

public class BindingHost {
    public boolean detached;
    public final ChangeSignal changeSignal = new ChangeSignal();

    public EventResult dispatch(ComponentBinding binding, Object instance) {
        return EventResult.IGNORED;
    }
}
