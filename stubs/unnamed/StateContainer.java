// Stand-in for an unknown host that keeps a two-value StateSnapshot (MediaEventTask's default kind); nothing here draws it.
package unnamed;

public final class StateContainer {
    public StateSnapshot state = new StateSnapshot(new StateBuilder());

    /** Called after state is replaced; the stand-in has no view to redraw. */
    public void update() {
    }
}
