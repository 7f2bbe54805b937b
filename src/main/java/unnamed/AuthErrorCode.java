package unnamed;

/**
 * Why BiometricPromptPlugin ends an authentication request before any prompt is shown.
 */
public enum AuthErrorCode {
    ALREADY_IN_PROGRESS,
    NO_ACTIVITY,
    NOT_FRAGMENT_ACTIVITY,
    NO_CREDENTIALS
}
