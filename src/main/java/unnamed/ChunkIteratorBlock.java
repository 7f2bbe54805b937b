package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.sequences.SequenceScope;

/**
 * The sequence block that splits the palette into rows of five: it yields each row in turn, and
 * the last row takes whatever remains.
 */
public final class ChunkIteratorBlock extends RestrictedSuspendLambda implements SuspendFunction2 {
    public final Iterator source;
    public SequenceScope scope;
    public int label;

    public ChunkIteratorBlock(Iterator source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ChunkIteratorBlock block = new ChunkIteratorBlock(source, completion);
        block.scope = (SequenceScope) value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChunkIteratorBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The rows already yielded have left the source, so a resumed block goes on from there.
        while (source.hasNext()) {
            ArrayList row = new ArrayList(5);
            while (row.size() < 5 && source.hasNext()) {
                row.add(source.next());
            }
            label = 1;
            if (scope.yield(row, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
