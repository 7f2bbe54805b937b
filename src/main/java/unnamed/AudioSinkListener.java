/*
 * Relays audio sink callbacks to the renderer it wraps. Most callbacks build an event object and
 * post it to the Handler held by the renderer's f0 reply channel, so listeners run on that
 * handler's thread; when that handler is null the event is dropped silently. onEnded, onDrained
 * and onFlush post nothing and only act on the renderer directly, while onOffsetReached both sets
 * renderer state and posts an event.
 */
package unnamed;

import android.os.Handler;

public final class AudioSinkListener implements AudioSinkCallbacks {
    public final androidx.media3.decoder.ffmpeg.b renderer;

    public AudioSinkListener(androidx.media3.decoder.ffmpeg.b bVar) {
        this.renderer = bVar;
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        ReplyChannel replyChannel = this.renderer.f0;
        // ReplyChannel stores its handler untyped, so it is cast here; every posting callback
        // repeats this lookup and null check.
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            handler.post(new SessionEvent(i, 1, replyChannel));
        }
    }

    @Override
    public final void onAudioSinkError(Exception exc) {
        androidx.media3.decoder.ffmpeg.b bVar = this.renderer;
        // The error is logged before the null check, so it is recorded even when no handler can
        // receive the event.
        MediaUtil.logError("DecoderAudioRenderer", "Audio sink error", exc);
        ReplyChannel replyChannel = bVar.f0;
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            handler.post(new AudioEvent(replyChannel, exc, 6));
        }
    }

    @Override
    public final void onDecoderDisabled(SinkConfig sinkConfig) {
        ReplyChannel replyChannel = this.renderer.f0;
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            // The trailing integers passed to AudioEvent (1, 5, 6) differ per callback, telling
            // apart events that share the same class.
            handler.post(new AudioEvent(replyChannel, sinkConfig, 5));
        }
    }

    @Override
    public final void onDecoderInitialized(SinkConfig sinkConfig) {
        ReplyChannel replyChannel = this.renderer.f0;
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            handler.post(new AudioEvent(replyChannel, sinkConfig, 1));
        }
    }

    @Override
    public final void onEnded() {
        this.renderer.C0 = true;
    }

    @Override
    public final void onDrained() {
        this.renderer.w0 = true;
    }

    @Override
    public final void onOffsetReached(long j) {
        androidx.media3.decoder.ffmpeg.b bVar = this.renderer;
        // D0 is set before the handler check, so the renderer state changes whether or not the
        // event can be delivered.
        bVar.D0 = true;
        ReplyChannel replyChannel = bVar.f0;
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            handler.post(new AudioEvent(replyChannel, j));
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        ReplyChannel replyChannel = this.renderer.f0;
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            handler.post(new SilenceEvent(0, replyChannel, z));
        }
    }

    @Override
    public final void onUnderrun(int i, long j, long j2) {
        ReplyChannel replyChannel = this.renderer.f0;
        Handler handler = (Handler) replyChannel.handler;
        if (handler != null) {
            handler.post(new UnderrunEvent(replyChannel, i, j, j2, 0));
        }
    }

    @Override
    public final void onFlush() {
        // Flushing is delegated entirely to the renderer's P method; no event is posted.
        this.renderer.P();
    }
}
