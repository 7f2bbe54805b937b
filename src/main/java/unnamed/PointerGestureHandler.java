/*
 * Pointer input handler that, on each invoke, builds a TapGestureBlock from the stored block,
 * event callback, timeout and player context, then hands it to GestureDetectors.detect.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {

	public final PlayerContext state;
	public final long timeout;
    public final Task block;
    public final ActionFunction2 onEvent;

	
	public PointerGestureHandler(Task block, ActionFunction2 b, long j, PlayerContext state) {
		this.block = block;
		this.onEvent = b;
		this.timeout = j;
		this.state = state;
	}

	@Override
	public final Object invoke(PointerScope pointerScope, Continuation continuation) {
		var waitFun8 = new TapGestureBlock(2, this.timeout, this.block, this.onEvent, this.state);
		var traversalFunction =  pointerScope;
	    var i =  7;
		
		Object obj = GestureDetectors.detect(traversalFunction, null, null, waitFun8, continuation, i);
		// If detection suspends, the COROUTINE_SUSPENDED marker goes back to the caller. Otherwise
		// the handler finishes with Unit.
		if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return obj;
		}
		return Unit.INSTANCE;
	}
}
