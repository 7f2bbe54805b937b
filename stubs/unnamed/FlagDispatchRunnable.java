// Stand-in for the firebase_core plugin's flag setters (kind 0: automatic data collection, 1: automatic resource management), run on the plugin's pool.
package unnamed;

public final class FlagDispatchRunnable implements Runnable {
    public final String appName;
    public final boolean enabled;
    public final TaskCompleter completer;
    public final int kind;

    public FlagDispatchRunnable(String appName, boolean enabled, TaskCompleter completer, int kind) {
        this.appName = appName;
        this.enabled = enabled;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            FirebaseAppInitializer app = FirebaseAppInitializer.lookup(appName);
            // Kind 1 sets automatic resource management, which has no effect without Firebase.
            if (kind == 0) {
                app.dataCollectionEnabled = enabled;
            }
            completer.setResult(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
