// Replaces Compose's SemanticsNode: a node's semantics, its children and the coordinator that places it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Positioned {
    public final SemanticsConfig config = new SemanticsConfig();
    public final ArrayList<Positioned> children = new ArrayList<>();
    public Coordinator coordinator;

    // The flags choose merged children and whether replaced nodes count; this tree keeps one plain list.
    public List<Positioned> getChildren(boolean includeReplaced, boolean includeFakeNodes) {
        return children;
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }
}
