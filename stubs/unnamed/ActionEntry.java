// Replaces Compose's annotated-string range of a link, inlined under another name: the link it carries.
package unnamed;

public final class ActionEntry {
    public final ActionTarget target;

    public ActionEntry(ActionTarget target) {
        this.target = target;
    }
}
