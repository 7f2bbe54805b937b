// Stand-in for the in_app_purchase plug-in's Pigeon replies (in_app_purchase_android, not served): one async call's result sent back to Dart as [value], or [code, message, details] for an error.
package unnamed;

import android.util.Log;

import io.flutter.plugins.inapppurchase.FlutterError;

import kotlin.Result;
import kotlin.Unit;

public final class PigeonReply implements ActionFunction2, ResultCallback2 {
    public final ReplyCallback reply;
    public final int method;

    public PigeonReply(ReplyCallback reply, int method) {
        this.reply = reply;
        this.method = method;
    }

    /** result is the value, or a kotlin.Result.Failure. */
    @Override
    public Object invoke(Object result) {
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error == null) {
            reply.reply(ListFactory.singletonList(result));
        } else if (error instanceof FlutterError) {
            FlutterError e = (FlutterError) error;
            reply.reply(ListFactory.listOf(new Object[] {e.code, e.message, e.details}));
        } else {
            reply.reply(ListFactory.listOf(new String[] {error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)}));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onResult(Object result) {
        invoke(result);
    }
}
