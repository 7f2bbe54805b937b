// Replaces androidx.fragment's FragmentController, inlined under another name: the activity's handle on its fragment host.
package unnamed;

public final class SessionState {
    public final int kind;
    public final HostCallbacks host;

    public SessionState(int kind, HostCallbacks host) {
        this.kind = kind;
        this.host = host;
    }

    public void ensureState() {
        host.fragmentManager.noteStateNotSaved();
    }

    public void attachHost() {
        host.fragmentManager.attachController(host);
    }
}
