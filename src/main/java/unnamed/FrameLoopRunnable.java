/*
 * Runs one of two engine actions picked by the type code: type 0 tears the engine down, and any
 * other type posts the engine's frame ticker to the Choreographer for the next frame.
 */
package unnamed;

import android.os.HandlerThread;
import android.view.Choreographer;

public final class FrameLoopRunnable implements Runnable {
   public final DanmakuEngine engine;
   public final int type;

   public FrameLoopRunnable(DanmakuEngine engine, int type) {
      this.type = type;
      this.engine = engine;
   }

   @Override
   public final void run() {
      DanmakuEngine engine = this.engine;
      switch (this.type) {
         case 0:
            // Nested finally blocks make sure the frame queue is cleared and the handler thread is
            // quit even if an earlier step throws.
            try {
               engine.context.release();
            } finally {
               try {
                  engine.context.renderer.frameQueue.clear();
               } finally {
                  ((HandlerThread) engine.cache.getValue()).quitSafely();
               }
            }
            return;
         default:
            Choreographer.getInstance().postFrameCallback((FrameTicker) engine.renderHandler.getValue());
            return;
      }
   }
}
