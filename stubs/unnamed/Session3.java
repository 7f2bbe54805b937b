// Stand-in for Compose's text selection manager, inlined under another name: selecting text is the UI engine's work, which is not here.
package unnamed;

public abstract class Session3 {
    public Object state;

    public abstract void select(EditorValue value, long position, boolean isStartOfSelection, Cursor3 adjustment);
}
