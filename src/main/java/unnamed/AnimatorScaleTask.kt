/*
 * Streams the global animator duration scale: an observer on the URI is registered, the setting is
 * re-read and emitted on each channel change, and the observer is unregistered when collection
 * ends.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class AnimatorScaleTask(
    val resolver: ContentResolver,
    val uri: Uri,
    val observer: android.database.ContentObserver,
    val changes: Channel<*>,
    val context: Context,
) {
    suspend fun invoke(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // 每次收到变更通知都重新读取系统动画时长缩放并发射
            for (change in changes) {
                // A missing setting yields the default 1.0.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
