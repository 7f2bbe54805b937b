// Stand-in for the firebase_core plugin's app-to-message step: answers the initialized app's name and options.
package unnamed;

import java.util.HashMap;

public final class AppInitTask implements Runnable {
    public final FirebaseAppInitializer app;
    public final TaskCompleter completer;
    public final InitCallback plugin;

    public AppInitTask(FirebaseAppInitializer app, TaskCompleter completer, InitCallback plugin) {
        this.app = app;
        this.completer = completer;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // No other Firebase plugin runs here, so none adds its constants.
        completer.setResult(new PigeonMessageList(app.name, InitCallback.toResult(app.options), new HashMap<>()));
    }
}
