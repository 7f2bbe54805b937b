/*
 * Suspend lambda over an `MpvPlayerCore` that cancels the player's preload. The two `state`
 * variants have identical bodies, and neither ever suspends. `invoke` builds a fresh instance
 * through `create`, carrying over the variant and player, and runs its body at once, returning
 * `Unit`.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int state;
    public final MpvPlayerCore player;

    public PlaybackCoroutine(MpvPlayerCore player, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.player = player;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int variant = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) completion;
        switch (variant) {
            case 0: {
                ((PlaybackCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((PlaybackCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int variant = this.state;
        MpvPlayerCore target = this.player;
        switch (variant) {
            case 0:
                // The copy keeps the same player and variant; only the completion changes.
                return new PlaybackCoroutine(target, completion, 0);
            default:
                return new PlaybackCoroutine(target, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int variant = this.state;
        Unit unit = Unit.INSTANCE;
        MpvPlayerCore target = this.player;
        switch (variant) {
            case 0: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If a failure result is passed in, it is rethrown here, before `cancelPreload`
                // runs.
                kotlin.ResultKt.throwOnFailure(value);
                // Reading the static `KEY_SET` ensures the `MpvPlayerCore` class is initialized;
                // the value itself is unused.
                Set set = MpvPlayerCore.KEY_SET;
                target.cancelPreload();
                return unit;
            }
            default: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                Set set = MpvPlayerCore.KEY_SET;
                target.cancelPreload();
                return unit;
            }
        }
    }
}
