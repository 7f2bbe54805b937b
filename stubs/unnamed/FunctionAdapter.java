// Replaces Kotlin's renamed function-reference base (kotlin.jvm.internal.FunctionReferenceImpl, which Java can't extend beside a typed Function): keeps the bound receiver.
package unnamed;

import kotlin.jvm.internal.CallableReference;

public abstract class FunctionAdapter {
    public final Object receiver;

    public FunctionAdapter(int arity, Class owner, String name, String signature, int flags) {
        this.receiver = CallableReference.NO_RECEIVER;
    }

    public FunctionAdapter(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
    }
}
