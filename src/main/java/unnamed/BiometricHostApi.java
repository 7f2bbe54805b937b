package unnamed;

import kotlin.coroutines.Continuation;

/**
 * What Dart asks of BiometricPromptPlugin over the channels BiometricHostApiSetup binds.
 */
public interface BiometricHostApi {
    BiometricHostApiSetup COMPANION = BiometricHostApiSetup.INSTANCE;

    /** Answers an AuthResult, or COROUTINE_SUSPENDED and resumes the continuation with it. */
    Object authenticate(AuthOptions options, AuthStrings strings, Continuation continuation);

    boolean cancelAuthentication();
}
