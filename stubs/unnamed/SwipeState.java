// Replaces Compose's pager fling state, inlined under another name: told the fling velocity along the main axis.
package unnamed;

public final class SwipeState {
    public final Listener listener;

    public SwipeState(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVelocity(float velocity);
    }
}
