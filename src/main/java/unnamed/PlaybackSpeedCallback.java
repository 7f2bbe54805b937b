/*
 * A UPnP action callback with two modes set by its constructor. State 0 forwards results to an
 * inner ActionCallback and then resumes a coroutine continuation. State 1 logs the outcome of a
 * playback-speed request. The primary and secondary fields hold different types in each mode: the
 * inner callback and the continuation, or the speed and device id strings.
 */
package unnamed;

import android.util.Log;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;

import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;

public final class PlaybackSpeedCallback extends ActionCallback {
    public final int state;
    public final Object primary;
    public final Object secondary;

    /**
     * Mode 0 constructor: primary holds the inner callback and secondary holds the continuation.
     */
    public PlaybackSpeedCallback(long timeoutMs, ActionCallback callback, CancellableContinuation continuation, ActionInvocation invocation) {
        super(invocation);
        this.state = 0;
        this.primary = callback;
        this.secondary = continuation;
    }

    @Override
    public void success(ActionInvocation invocation) {
        switch (this.state) {
            case 0: {
                CancellableContinuation continuation = (CancellableContinuation) this.secondary;
                ActionCallback callback = (ActionCallback) this.primary;

                // The inner callback handles the result first; the continuation then resumes with
                // that callback object as its value, and any exception from the inner callback
                // resumes it with a failure instead.
                try {
                    System.currentTimeMillis();
                    callback.success(invocation);
                    continuation.resumeWith(callback);
                } catch (Exception ex) {
                    continuation.resumeWith(new Result.Failure(ex));
                }
                break;
            }
            default: {
                String speed = (String) this.primary;
                String deviceId = (String) this.secondary;
                Log.d("MediaControlManager", "Playback speed set to " + speed + " for device " + deviceId);
                break;
            }
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse response, String error) {
        switch (this.state) {
            case 0: {
                CancellableContinuation continuation = (CancellableContinuation) this.secondary;

                try {
                    System.currentTimeMillis();
                    ((ActionCallback) this.primary).failure(invocation, response, error);
                    // After the inner callback sees the failure, the continuation always fails,
                    // with the error text or, when that text is null, a generic message.
                    Throwable throwable = new RuntimeException(error != null ? error : "UPnP action failed");
                    continuation.resumeWith(new Result.Failure(throwable));
                } catch (Exception ex) {
                    continuation.resumeWith(new Result.Failure(ex));
                }
                break;
            }
            default: {
                String deviceId = (String) this.secondary;
                Log.e("MediaControlManager", "Failed to set playback speed for device " + deviceId + ": " + error);
                // In logging mode a failure is logged and then thrown as
                // UnsupportedOperationException naming the device and error, so it reaches
                // whatever called failure.
                throw new UnsupportedOperationException(FloatHashing.concat("Device ", deviceId, " does not support playback speed control: ", error));
            }
        }
    }

    /**
     * Mode 1 constructor: primary holds the speed text and secondary holds the device id, and both
     * are used only in log and error messages.
     */
    public PlaybackSpeedCallback(ActionInvocation invocation, String speed, String deviceId) {
        super(invocation);
        this.state = 1;
        this.primary = speed;
        this.secondary = deviceId;
    }
}
