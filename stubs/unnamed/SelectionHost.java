// Replaces Compose's text field state, inlined under another name: whether it is active, its selection and its input session.
package unnamed;

public final class SelectionHost {
    public boolean active;
    public TextSelection selection;
    public Session session;

    public boolean isActive() {
        return active;
    }

    public TextSelection getSelection() {
        return selection;
    }

    public interface Session {
        Object getSessionKey();
    }
}
