/*
 * Groups an Authenticator, a refreshable flag and a TokenStorage, with a token cache that starts
 * empty.
 */
package unnamed;

public final class CredentialHolder {
    public final Authenticator authenticator;
    public final boolean refreshable;
    public final TokenStorage storage;
    /**
     * Volatile, so a token written by one thread is seen by reads on others.
     */
    public volatile String cachedToken = null;

    public CredentialHolder(Authenticator authenticator, boolean refreshable, TokenStorage storage) {
        this.authenticator = authenticator;
        this.refreshable = refreshable;
        this.storage = storage;
    }
}
