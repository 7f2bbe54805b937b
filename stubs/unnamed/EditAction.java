// Replaces Compose's text-field key commands, inlined under another name; editsText marks those that change the text.
package unnamed;

public enum EditAction {
    SELECT_LINE_LEFT(false),
    SELECT_LINE_RIGHT(false),
    SELECT_HOME(false),
    SELECT_END(false),
    LINE_LEFT(false),
    LINE_RIGHT(false),
    HOME(false),
    END(false),
    DELETE_FROM_LINE_START(true),
    DELETE_PREV_CHAR(true),
    DELETE_PREV_WORD(true),
    NEW_LINE(true),
    SELECT_LEFT_WORD(false),
    SELECT_RIGHT_WORD(false),
    SELECT_PREV_PARAGRAPH(false),
    SELECT_NEXT_PARAGRAPH(false),
    LEFT_WORD(false),
    RIGHT_WORD(false),
    PREV_PARAGRAPH(false),
    NEXT_PARAGRAPH(false),
    DELETE_NEXT_WORD(true),
    DESELECT(false),
    SELECT_LINE_START(false),
    SELECT_LINE_END(false),
    DELETE_TO_LINE_END(true),
    COPY(false),
    CUT(true),
    REDO(true),
    PASTE(true),
    SELECT_ALL(false),
    UNDO(true),
    SELECT_LEFT_CHAR(false),
    SELECT_RIGHT_CHAR(false),
    SELECT_UP(false),
    SELECT_DOWN(false),
    SELECT_PAGE_UP(false),
    SELECT_PAGE_DOWN(false),
    LEFT_CHAR(false),
    RIGHT_CHAR(false),
    UP(false),
    DOWN(false),
    CENTER(false),
    PAGE_UP(false),
    PAGE_DOWN(false),
    LINE_START(false),
    LINE_END(false),
    DELETE_NEXT_CHAR(true),
    TAB(true);

    public final boolean editsText;

    EditAction(boolean editsText) {
        this.editsText = editsText;
    }
}
