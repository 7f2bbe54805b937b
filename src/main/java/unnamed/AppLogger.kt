package unnamed

import android.util.Log

/** The app's playback log: one line per kernel event, under the kernel's tag. */
object AppLogger {
    @JvmStatic
    fun log(level: String, tag: String, message: String, error: Throwable?) {
        val priority = when (level) {
            "ERROR" -> Log.ERROR
            "WARN" -> Log.WARN
            "DEBUG" -> Log.DEBUG
            else -> Log.INFO
        }
        Log.println(priority, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }
}
