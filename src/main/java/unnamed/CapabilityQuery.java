package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Answers the native_player channel's mpv questions: kind 1 whether mpv can preload the next
 * item, kind 0 whether it has Android HDR output. The probe runs on the launching scope's
 * dispatcher, and the answer is posted to the main thread.
 */
public final class CapabilityQuery implements Function2 {
    public final StatusListener result;
    public final Context context;
    public final int kind;

    public CapabilityQuery(StatusListener result, Context context, Continuation completion, int kind) {
        this.result = result;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        boolean preload = (Boolean) new MpvProbeCoroutine(this.context, null).invoke(scope, null);
        boolean supported = this.kind == 1 ? preload : MpvCapabilities.androidHdr;
        PlayerFragment.mainHandler.post(() -> this.result.onResult(supported));
        return Unit.INSTANCE;
    }
}
