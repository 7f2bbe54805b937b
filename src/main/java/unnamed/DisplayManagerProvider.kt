package unnamed

import android.app.Activity
import android.hardware.display.DisplayManager

/** kind 0: the activity's DisplayManager; kind 1: the display its window is on (the mpv core's HDR state source). */
class DisplayManagerProvider(private val activity: Activity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 0) activity.getSystemService(DisplayManager::class.java) else activity.window?.decorView?.display
}
