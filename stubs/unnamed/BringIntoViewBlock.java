// Replaces Compose's bring-into-view suspend lambda (kind 6) that a RectRequestNode launches for a requested rect.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BringIntoViewBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AttachableNode node;
    public final RectBounds rect;
    public final int kind;

    public BringIntoViewBlock(AttachableNode node, RectBounds rect, Continuation<?> completion, int kind) {
        this.node = node;
        this.rect = rect;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A detached node brings nothing into view; an attached one has no scrolling parent in
        // this tree to hand the rect to, so the request ends here.
        return Unit.INSTANCE;
    }
}
