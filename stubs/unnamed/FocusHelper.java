// Replaces outside static helpers inlined under one name: androidx.biometric's AuthenticatorUtils.isDeviceCredentialAllowed.
package unnamed;

public final class FocusHelper {
    /** Whether the authenticator bits include the device credential (PIN, pattern or password). */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 0x8000) != 0;
    }
}
