/*
 * Immutable wrapper for one ManagedSession reference set at construction.
 */
package unnamed;

public final class SessionHolder {
    public final ManagedSession session;

    public SessionHolder(ManagedSession managedSession) {
        this.session = managedSession;
    }
}
