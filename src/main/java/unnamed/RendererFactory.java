/*
 * Extends z81 to change the renderer lists the base class builds. In the lists from a and e, base
 * entries of type nm3 and bn3 are replaced in place by cg0 and tg0. Afterwards, e tries to add an
 * FFmpeg renderer at the front or at the end, depending on preferExtensions. When
 * drmSessionManager is set, c adds an ag6 and d uses a cg6 instead of the base renderers. b builds
 * the sink with a single processor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import kotlin.Result;

public final class RendererFactory extends z81 {

    public static final zb0 DEFAULT_CONFIG = new zb0(5);
    /**
     * Not set by the constructor, so it starts false. e reads it for tg0 and for where the FFmpeg
     * renderer goes.
     */
    public boolean preferExtensions;
    public final nk3 drmSessionManager;
    public final zs extras;
    public final pg1 audioProcessors;
    public final os1 mediaCodecSelector;

    public RendererFactory(Context context, nk3 drmSessionManager, zs extras, pg1 audioProcessors, os1 mediaCodecSelector) {
        super(context);
        context.getClass();
        this.drmSessionManager = drmSessionManager;
        this.extras = extras;
        this.audioProcessors = audioProcessors;
        this.mediaCodecSelector = mediaCodecSelector;
    }

    @Override
    public final void a(Context context, int extensionRendererMode, tm3 selector, boolean enableFallback, aw audioSink, Handler eventHandler, lt1 eventListener, ArrayList out) {
        context.getClass();
        super.a(context, extensionRendererMode, selector, enableFallback, audioSink, eventHandler, eventListener, out);
        int size = out.size();
        // The size is read after the base call, and entries are replaced in place, so every
        // position is kept.
        for (int i = 0; i < size; i++) {
            if (out.get(i) instanceof nm3) {
                cg0 renderer = new cg0(context, this.b, selector, enableFallback, eventHandler, eventListener, audioSink);
                out.set(i, renderer);
            }
        }
    }

    @Override
    public final aw b(Context context) {
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        rr builder = new rr(context);
        // The only processor is a w26 wrapping an mg0 built on the application context.
        sv[] processors = {new w26(new mg0(applicationContext, 0))};
        builder.d = new ei3(processors);
        a71 sink = builder.b();
        return new xx1(14, sink);
    }

    @Override
    public final void c(Context context, Handler output, ArrayList out) {
        context.getClass();
        nk3 drmSessionManager = this.drmSessionManager;
        // Without a DRM manager, c adds nothing and does not call the base method.
        if (drmSessionManager == null) {
            return;
        }
        out.add(new ag6(this.mediaCodecSelector, drmSessionManager));
    }

    @Override
    public final void d(Context context, lt1 output, Looper outputLooper, int extensionRendererMode, ArrayList out) {
        context.getClass();
        outputLooper.getClass();
        nk3 drmSessionManager = this.drmSessionManager;
        if (drmSessionManager == null) {
            // The base renderers are used only when there is no DRM manager.
            super.d(context, output, outputLooper, extensionRendererMode, out);
            return;
        }
        out.add(new cg6(output, outputLooper, drmSessionManager));
    }

    @Override
    public final void e(Context context, int extensionRendererMode, tm3 selector, boolean enableFallback, Handler eventHandler, lt1 eventListener, long joiningTimeMs, ArrayList out) {
        context.getClass();
        super.e(context, extensionRendererMode, selector, enableFallback, eventHandler, eventListener, joiningTimeMs, out);
        int size = out.size();
        for (int i = 0; i < size; i++) {
            // Each bn3 becomes a tg0 that also carries preferExtensions, extras and
            // audioProcessors.
            if (out.get(i) instanceof bn3) {
                boolean preferExtensions = this.preferExtensions;
                zs extras = this.extras;
                pg1 audioProcessors = this.audioProcessors;
                hc7 b = this.b;
                out.set(i, new tg0(context, b, selector, joiningTimeMs, enableFallback, eventHandler, eventListener, preferExtensions, extras, audioProcessors));
            }
        }
        // the FFmpeg renderer is optional; its absence is only logged
        Object result;
        // Catching Throwable also turns class-loading errors into a Result.Failure, so a missing
        // library never aborts the list.
        try {
            result = new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b(joiningTimeMs, eventHandler, eventListener);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // Result.a returns the failure's exception, or null when construction succeeded.
        Throwable exception = Result.a(result);
        if (exception != null) {
            Log.w("CapyRenderersFactory", "FFmpeg video extension unavailable; using MediaCodec only", exception);
        }
        io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b renderer = (io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b) (result instanceof Result.Failure
                ? null : result);
        if (renderer != null) {
            // With preferExtensions, the renderer goes to index 0, ahead of the MediaCodec ones;
            // otherwise it goes last.
            if (this.preferExtensions) {
                out.add(0, renderer);
            } else {
                out.add(renderer);
            }
        }
    }

}
