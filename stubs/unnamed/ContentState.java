// Replaces a Compose transition state, inlined under another name: the current value, whether it runs, and its clock.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ContentState {
    public final MutableState current = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState running = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final Clock clock = new Clock();

    public static final class Clock {
        public long startNanos = Long.MIN_VALUE;

        public void reset() {
            startNanos = Long.MIN_VALUE;
        }
    }
}
