/*
 * A two-argument coroutine body that calls SubtitleSearchUi.startSearch with its captured states
 * and values, but only when its boolean flag is set. invoke first builds a fresh instance through
 * create, bound to the given continuation, and then runs invokeSuspend on it. That body returns
 * Unit and never returns the suspended marker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Each $-prefixed field is a captured value copied unchanged into every new instance made by
 * create.
 */
public final class SuspendContentCoroutine extends r26 implements SuspendFunction2 {
    public final PlayerDataBridge $dispatcher;
    public final String $extra;
    public final Integer $height;
    public final boolean $isForVideo;
    public final StringState $itemState;
    public final String $label;
    public final StringResources $options;
    public final StringState $outputState;
    public final StringState $resultState;
    public final gv0 $scope;
    public final StringState $searchState;
    public final String $text;
    public final SourceState $sourceState;
    public final StringState $titleState;
    public final Integer $width;

    public SuspendContentCoroutine(boolean z, gv0 coroutineScope, StringState outputState, SourceState sourceState, StringState searchState, StringState titleState, StringState itemState, PlayerDataBridge dispatcher, String label, String text, String extra, Integer num, Integer num2, StringState resultState, StringResources stringResources, Continuation continuation) {
        // The 2 is the arity, matching the two arguments invoke accepts: a scope and a
        // continuation.
        super(2, continuation);
        this.$isForVideo = z;
        this.$scope = coroutineScope;
        this.$outputState = outputState;
        this.$sourceState = sourceState;
        this.$searchState = searchState;
        this.$titleState = titleState;
        this.$itemState = itemState;
        this.$dispatcher = dispatcher;
        this.$label = label;
        this.$text = text;
        this.$extra = extra;
        this.$width = num;
        this.$height = num2;
        this.$resultState = resultState;
        this.$options = stringResources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance, so the continuation given here is the one passed
        // to create.
        return ((SuspendContentCoroutine) create((gv0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming argument is ignored; the new instance reuses this instance's captured
        // $scope rather than the scope passed in.
        return new SuspendContentCoroutine(this.$isForVideo, this.$scope, this.$outputState, this.$sourceState, this.$searchState, this.$titleState, this.$itemState, this.$dispatcher, this.$label, this.$text, this.$extra, this.$width, this.$height, this.$resultState, this.$options, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When the resumed result holds a failure, it is rethrown here before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // When the flag is false, the body does nothing and completes at once with Unit.
        if (this.$isForVideo) {
            SubtitleSearchUi.startSearch(this.$dispatcher, this.$scope, this.$outputState, this.$searchState, this.$titleState, this.$itemState, this.$resultState, this.$options, this.$sourceState, this.$width, this.$height, this.$label, this.$text, this.$extra);
        }
        return Unit.INSTANCE;
    }
}
