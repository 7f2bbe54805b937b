package unnamed;

import androidx.compose.runtime.MutableState;

/** The player screen's UI flags; expanded is whether the open menu shows its items. */
public final class ControlFlags {
    public final MutableState expanded;

    public ControlFlags(MutableState expanded) {
        this.expanded = expanded;
    }
}
