// Replaces Compose's text field state, inlined under another name: its layout, selection and composing ranges and the selection paint.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextEditorState {
    public final MutableState selectionState = SnapshotStateKt.mutableStateOf(new TextRange(0L), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState composingState = SnapshotStateKt.mutableStateOf(new TextRange(0L), SnapshotStateKt.structuralEqualityPolicy());
    public final PaintOptions selectionPaint = new PaintOptions();
    public long selectionColor;
    public Snapshot2 layout;

    public Snapshot2 getLayout() {
        return layout;
    }
}
