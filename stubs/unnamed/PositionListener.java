// Replaces Compose's position-aware modifier node hook: told the node's new position whenever it moves.
package unnamed;

public interface PositionListener {
    void onPositionChanged(long position);
}
