package unnamed

import io.flutter.plugin.common.FlutterException
import kotlin.coroutines.cancellation.CancellationException

// Kotlin plugins reply in the form of Flutter's MethodChannel.Result; the channel hands them a
// StatusListener.
fun StatusListener.success(value: Any?) = onResult(value)

fun StatusListener.error(code: String, message: String?, details: Any?) = onError(code, message, details)

fun StatusListener.notImplemented() = onComplete()

/**
 * Replies with what block returns (null for Unit) or with the error it fails with. A cancelled
 * block replies nothing.
 */
suspend fun StatusListener.suspendBlock(block: suspend () -> Any?) {
    val value = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: FlutterException) {
        return onError(e.code, e.message, e.details)
    } catch (e: Exception) {
        return onError("error", e.message, null)
    }
    onResult(if (value == Unit) null else value)
}
