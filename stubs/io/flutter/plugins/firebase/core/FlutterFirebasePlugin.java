// Stand-in for the firebase_core Flutter plugin's FlutterFirebasePlugin: its shared auth-domain map and worker pool.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    Map<String, String> customAuthDomain = new HashMap<>();
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
