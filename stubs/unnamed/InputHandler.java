// Replaces Compose's text-field key input handler, inlined under another name: the state that key events edit.
package unnamed;

import java.util.List;

public final class InputHandler {
    public interface LayoutHolder {
        Object getLayoutResult();
    }

    public interface ValueSink {
        void emit(EditRange value);
    }

    public static final class ChangeTracker {
        public boolean dirty;
    }

    public final InputState state = new InputState();
    public final DeadKeyState deadKeys = new DeadKeyState();
    public final ChangeTracker changeTracker = new ChangeTracker();
    public boolean editable;
    public EditRange editRange;
    public Object offsetMapping;
    public LayoutHolder layoutHolder;
    public ValueSink valueChanges;

    public void applyEdits(List edits) {
    }
}
