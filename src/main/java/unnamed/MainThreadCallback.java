/*
 * Forwards result, error and completion callbacks to the main thread by wrapping each one in a
 * task and posting it to a Handler bound to the main looper. The mode field is fixed at
 * construction and picks which task and code each callback posts. Mode 0 uses one set of tasks and
 * every other mode uses another.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadCallback implements StatusListener {
   
   public final ImageListener listener;
   
   public final Handler handler;
   // Selects which set of tasks is posted to the main thread
   public final int mode;

    /**
     * Both branches store the same listener and a main-looper Handler, so mode only changes what
     * the callbacks post later.
     */
    public MainThreadCallback(ImageListener oldCallback , int mode) {
         this.mode = mode;
         switch (mode) {
             case 1:
                 this.listener = oldCallback;
                 this.handler = new Handler(Looper.getMainLooper());
                 break;
             default:
                 this.handler = new Handler(Looper.getMainLooper());
                 listener = oldCallback;
                 break;
         }
   }
   

    @Override
    public void onResult(Object result) {
        switch (mode) {
            case 0:
                handler.post(new DispatchRunnable2(this, result, 5));
                return;
            default:
                handler.post(new DispatchRunnable2(this, result, 21));
        }
    }

    @Override
    public void onError(String error, String debugInfo, Object data) {
        switch (mode) {
            case 0:
                handler.post(new ErrorDispatchRunnable(this, error, debugInfo, data, 3));
                return;
            default:
                // Dereferences error, so a null error throws NullPointerException before anything
                // is posted.
                error.getClass();
                handler.post(new ErrorDispatchRunnable(this, error, debugInfo, data, 5));
        }
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0:
                // Mode 0 hands the listener itself to the task, while other modes pass this
                // callback.
                handler.post(new ErrorReportTask(listener, 0));
             return;
            default:
                handler.post(new RefreshRateTask(15, this));
        }
    }
}
