// Stand-in for the firebase_core plugin's flag setter: sets an app's automatic data collection flag on the plugin's pool.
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
            FirebaseAppInitializer.lookup(appName).dataCollectionEnabled = enabled;
            completer.setResult(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
