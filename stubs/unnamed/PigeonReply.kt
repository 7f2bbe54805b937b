// Stand-in for the in_app_purchase plug-in's Pigeon replies (in_app_purchase_android, not served): one async call's result sent back to Dart as [value], or [code, message, details] for an error.
package unnamed

import android.util.Log
import io.flutter.plugins.inapppurchase.FlutterError

class PigeonReply(@JvmField val reply: ReplyCallback, @JvmField val method: Int) : ActionFunction2, ResultCallback2 {
    /** result is a kotlin.Result. */
    override fun invoke(result: Any?): Any {
        val error = (result as Result<*>).exceptionOrNull()
        reply.reply(
            when (error) {
                null -> listOf(result.getOrNull())
                is FlutterError -> listOf(error.code, error.message, error.details)
                else -> listOf(error.javaClass.simpleName, error.toString(), "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
            }
        )
        return Unit
    }

    override fun onResult(result: Any?) {
        invoke(result)
    }

    companion object {
        @JvmStatic
        fun success(value: Any?): Any = Result.success(value)

        @JvmStatic
        fun failure(error: Throwable): Any = Result.failure<Any?>(error)
    }
}
