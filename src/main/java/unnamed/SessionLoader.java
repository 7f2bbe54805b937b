/*
 * Maps an ignored Void input to a new session, created by the owner's session provider for the
 * owner paired with the stored config.
 */
package unnamed;

public final class SessionLoader implements ResultMapper {
    public final SessionOwner sessionProvider;
    public final SessionConfig index;

    public SessionLoader(SessionOwner sessionProvider, SessionConfig index) {
        this.sessionProvider = sessionProvider;
        this.index = index;
    }

    @Override
    public final SessionResult apply(Object input) {
        Void unused = (Void) input;
        SessionOwner owner = this.sessionProvider;
        return ((SessionProvider) owner.sessionProvider.get()).createSession(new ComponentPair(owner, this.index));
    }
}
