/*
 * Bridges a UPnP GetMute action to a suspended coroutine. On success the mute flag is written into
 * the shared BooleanValue and the continuation resumes with it. On failure the continuation
 * resumes with a RuntimeException carrying the response message.
 */
package unnamed;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.renderingcontrol.callback.GetMute;

public final class MuteCallback extends GetMute {
    public final CancellableContinuation continuation;
    public final BooleanValue target;

    public MuteCallback(Service service, BooleanValue target, CancellableContinuation continuation) {
        super(service);
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String str) {
        // A null message is replaced with "GetMute failed" so the exception always has text.
        RuntimeException runtimeException = new RuntimeException(str == null ? "GetMute failed" : str);
        this.continuation.resumeWith(new Result.Failure(runtimeException));
    }

    @Override
    public final void received(ActionInvocation actionInvocation, boolean z) {
        // The target is updated before resuming, so code that runs after resumption already sees
        // the new value.
        this.target.value = z;
        this.continuation.resumeWith(Boolean.valueOf(z));
    }
}
