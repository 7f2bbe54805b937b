// Replaces a Compose state holder, inlined under another name: one observable value.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateCell {
    public final MutableState state;

    public StateCell(MutableState state) {
        this.state = state;
    }
}
