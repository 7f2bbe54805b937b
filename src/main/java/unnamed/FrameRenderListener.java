/*
 * Forwards each MediaCodec frame-rendered callback to a FrameSink. Below API 30 it posts the
 * timestamp as a front-of-queue message on the sink's handler; otherwise it calls scheduleFrame
 * directly. Both values of type take the same path, and the FrameSource argument is not kept.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final int type;
    public final FrameSink target;

    public FrameRenderListener(FrameSource frameSource, FrameSink frameSink, int i) {
        this.type = i;
        this.target = frameSink;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        int type = this.type;
        FrameSink sink = this.target;
        switch (type) {
            case 0: {
                Handler handler = sink.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    // The 64-bit time is split into two ints, so 0x100000005 becomes arg1 1 and
                    // arg2 5.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    sink.scheduleFrame(presentationTimeUs);
                    return;
                }
            }
            default: {
                Handler handler = sink.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    sink.scheduleFrame(presentationTimeUs);
                    return;
                }
            }
        }
    }
}
