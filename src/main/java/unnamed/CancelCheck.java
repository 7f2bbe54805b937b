package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Tells a long danmaku merge (kind 4) that its coroutine was cancelled. */
public final class CancelCheck {
    public final int kind;
    public final CoroutineContext context;

    public CancelCheck(int kind, CoroutineContext context) {
        this.kind = kind;
        this.context = context;
    }

    public Object check() {
        return !JobKt.isActive(context);
    }
}
