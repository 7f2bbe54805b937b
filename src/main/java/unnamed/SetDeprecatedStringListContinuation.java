/*
 * Holds the suspended state of SharedPreferencesApiRegistrar.setDeprecatedStringList, with result
 * and label recording where it stopped. invokeSuspend stores the resumed value and then re-invokes
 * that method with null arguments and this continuation, so the method continues from label
 * instead of starting over.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;

import kotlin.coroutines.Continuation;

public final class SetDeprecatedStringListContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final SharedPreferencesApiRegistrar registrar;

    public SetDeprecatedStringListContinuation(SharedPreferencesApiRegistrar sharedPreferencesApiRegistrar, Continuation continuation) {
        super(continuation);
        this.registrar = sharedPreferencesApiRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        return this.registrar.setDeprecatedStringList(null, null, this);
    }
}
