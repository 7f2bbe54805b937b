// Replaces androidx.fragment's FragmentController, inlined under another name: the activity's handle on its fragment host.
package unnamed;

public final class SessionState {
    public final int kind;
    public final HostCallbacks host;
    // Play Billing's query parameters and the in_app_purchase plug-in's purchases listener, inlined under this name.
    public ParamsBuilder params;
    public ClientHolder callbacks;

    public SessionState(int kind, HostCallbacks host) {
        this.kind = kind;
        this.host = host;
    }

    public SessionState(ParamsBuilder params) {
        this.kind = 0;
        this.host = null;
        this.params = params;
    }

    /** Purchases the store reports go to Dart through callbacks; the unpaid user's store reports none. */
    public SessionState(int kind, ClientHolder callbacks) {
        this.kind = kind;
        this.host = null;
        this.callbacks = callbacks;
    }

    public void ensureState() {
        host.fragmentManager.noteStateNotSaved();
    }

    public void attachHost() {
        host.fragmentManager.attachController(host);
    }
}
