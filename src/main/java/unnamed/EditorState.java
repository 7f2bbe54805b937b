/*
 * Holds an editor's configuration and its current session together as two public, mutable fields.
 */
package unnamed;

public final class EditorState {
    public EditorConfig config;
    public EditorSession session;
}
