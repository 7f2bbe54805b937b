// Replaces the in_app_purchase plug-in's user-choice billing listener (in_app_purchase_android, not served), inlined under another name: reports a user's choice of billing to Dart through the callback API; the stand-in store offers no choice, so it is never told one.
package unnamed;

public final class UserChoiceListener {
    public final int kind;
    public final ClientHolder callbacks;

    public UserChoiceListener(int kind, ClientHolder callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }
}
