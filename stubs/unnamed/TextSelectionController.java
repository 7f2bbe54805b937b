// Replaces Compose's TextFieldSelectionManager, inlined under another name: the field's value, layout and the handle being dragged.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TextSelectionController {
    public interface OffsetMapping {
        int originalToTransformed(int offset);
    }

    public final MutableState draggingHandle;
    public OffsetMapping offsetMapping;
    public TextLayoutHolder layoutState;
    public EditRange value;
    public PackedOffset currentDragPosition;

    public TextSelectionController(MutableState draggingHandle) {
        this.draggingHandle = draggingHandle;
    }

    public PackedOffset dragPosition() {
        return currentDragPosition;
    }

    public EditRange fieldValue() {
        return value;
    }

    // The text as shown: the field's text before any transformation here.
    public StyledText visibleText() {
        return value == null ? null : new StyledText(value.text.toString());
    }
}
