package unnamed;

/**
 * How an authentication request may be answered, as Dart passes it.
 */
public final class AuthOptions {
    public final boolean allowDeviceCredentials;

    public AuthOptions(boolean allowDeviceCredentials) {
        this.allowDeviceCredentials = allowDeviceCredentials;
    }
}
