// Replaces a Compose transition helper, inlined under another name: points a content state at its target.
package unnamed;

public final class StateUtil {
    public static void attach(ContentState state, StateCell target) {
        state.current.setValue(target.state.getValue());
    }
}
