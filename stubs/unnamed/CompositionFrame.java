// Replaces the Compose runtime's composer change state, inlined under another name: the applier changes go to and whether recording is on.
package unnamed;

import androidx.compose.runtime.Applier;

public final class CompositionFrame {
    public Applier applier;
    public boolean enabled = true;
}
