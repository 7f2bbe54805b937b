/*
 * Two-stage loader startup step selected by kind. Kind 0 blocks on the loader's initialization
 * future and, on success, posts a kind 1 copy of itself to the main looper. Kind 1 finishes
 * initialization with the application context and posts the callback to the caller's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Future;

public final class FlutterLoaderTask implements Runnable {
   public final int kind;
   public final FlutterLoaderContext loader;
   public final Context context;
   public final Handler handler;
   public final LoaderCallback callback;

   public FlutterLoaderTask(FlutterLoaderContext loader, Context context, Handler handler, LoaderCallback callback, int kind) {
      this.kind = kind;
      this.loader = loader;
      this.context = context;
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            FlutterLoaderContext loader = this.loader;
            try {
               // get blocks until initialization finishes; a failure or interruption is logged and
               // reported, and neither the second stage nor the callback runs.
               FlutterPaths paths = (FlutterPaths) ((Future) loader.initFuture).get();
            } catch (Exception e) {
               Log.e("FlutterLoader", "Flutter initialization failed.", e);
               Metadata.reportFailure(e);
               return;
            }
            Looper mainLooper = Looper.getMainLooper();
            // From API 28 an asynchronous handler is used, whose messages are not held back by
            // synchronization barriers.
            Handler posting = (Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(mainLooper) : new Handler(mainLooper));
            Runnable run = new FlutterLoaderTask(loader, this.context, this.handler, this.callback, 1);
            posting.post(run);
            return;
         default:
            Context applicationContext = this.context.getApplicationContext();
            // Null Dart arguments are passed to ensureInitialized.
            this.loader.ensureInitialized(applicationContext, null);
            this.handler.post(this.callback);
            return;
      }
   }
}
