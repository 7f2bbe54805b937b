package unnamed;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;

/**
 * Kind 22: ends BiometricPromptPlugin's authentication with the prompt's result, so a new one
 * may start, and resumes the waiting call with it.
 */
public final class Good implements Function1<Object, Unit> {
    public final BiometricPromptPlugin plugin;
    public final SafeContinuation result;
    public final int kind;

    public Good(BiometricPromptPlugin plugin, SafeContinuation result, int kind) {
        this.plugin = plugin;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object authResult) {
        this.plugin.authCoordinator = null;
        this.plugin.inProgress.set(false);
        this.result.resumeWith(authResult);
        return Unit.INSTANCE;
    }
}
