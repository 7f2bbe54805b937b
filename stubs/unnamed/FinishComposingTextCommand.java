// Replaces Compose's FinishComposingTextCommand (an edit that commits the composing text), inlined under another name.
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {
}
