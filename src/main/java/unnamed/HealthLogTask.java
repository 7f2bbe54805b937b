package unnamed;

import dev.jdtech.mpv.MPVLib;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The mpv kernel's health line, off the main thread: the decoder in use and the dropped frames
 * (with the rise since the last line, counted from lastDropped) are read from mpv and appended to
 * the ticker's line, which the main handler logs while the same mpv and load are current.
 */
public final class HealthLogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MpvPlayerCore core;
    public final MPVLib mpv;
    public final String line;
    public final long lastDropped;
    public final long generation;

    public HealthLogTask(MpvPlayerCore core, MPVLib mpv, String line, long lastDropped, long generation, Continuation continuation) {
        super(2, continuation);
        this.core = core;
        this.mpv = mpv;
        this.line = line;
        this.lastDropped = lastDropped;
        this.generation = generation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HealthLogTask(this.core, this.mpv, this.line, this.lastDropped, this.generation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HealthLogTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String decoder = this.mpv.getPropertyString("hwdec-current");
        Integer dropped = this.mpv.getPropertyInt("frame-drop-count");
        long drops = dropped != null ? dropped.longValue() : this.lastDropped;
        String text = this.line + " dec=" + (decoder != null ? decoder : "?") + " dropped=" + drops + "(+" + (drops - this.lastDropped) + ")";
        this.core.mainHandler.post(new EventDispatchTask(this.core, this.mpv, this.generation, new Pair2(drops, text), 3));
        return Unit.INSTANCE;
    }
}
