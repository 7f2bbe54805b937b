package unnamed;

import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends su0 {
    public Object firstSpilled;
    public ew0 secondSpilled;
    public Object thirdSpilled;
    // Value passed in when the call resumes.
    public Object result;
    // Resume label; the high bit marks a resumed call.
    public int label;

    @Override
    public final Object o(Object $result) {
        result = $result;
        label |= 0x80000000;
        return ro6.K(null, null, null, null, this);
    }

    public InvokeSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
