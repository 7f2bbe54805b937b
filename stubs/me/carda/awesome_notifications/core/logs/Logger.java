// Replaces the notifications plug-in's Logger (awesome_notifications), which no registry serves: writes to the Android log.
package me.carda.awesome_notifications.core.logs;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
