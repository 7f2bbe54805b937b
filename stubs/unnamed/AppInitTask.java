// Stand-in for the firebase_core plugin's app-to-message step: answers the initialized app's name and options.
package unnamed;

import java.util.HashMap;
import java.util.Map;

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
        Map<String, Object> response = new HashMap<>();
        response.put("name", app.name);
        response.put("options", app.options);
        completer.setResult(response);
    }
}
