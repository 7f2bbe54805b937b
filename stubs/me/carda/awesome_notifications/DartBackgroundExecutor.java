// Replaces the notifications plug-in's DartBackgroundExecutor (awesome_notifications), which no registry serves: holds the background engine that runs its Dart callbacks.
package me.carda.awesome_notifications;

import unnamed.FlutterEngineSession;

public final class DartBackgroundExecutor {
    public FlutterEngineSession backgroundFlutterEngine;
}
