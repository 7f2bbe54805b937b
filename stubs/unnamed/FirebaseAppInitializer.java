// Stand-in for Firebase's FirebaseApp: no Firebase service runs here, an app is only its name and options.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAppInitializer {
    private static final Map<String, FirebaseAppInitializer> apps = new HashMap<>();

    public final String name;
    public final FirebaseAppOptions options;
    public boolean dataCollectionEnabled = true;

    private FirebaseAppInitializer(String name, FirebaseAppOptions options) {
        this.name = name;
        this.options = options;
    }

    public static FirebaseAppInitializer lookup(String name) {
        synchronized (apps) {
            FirebaseAppInitializer app = apps.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    /** Removes this app, so its name can be initialized again. */
    public void dispose() {
        synchronized (apps) {
            apps.remove(name);
        }
    }

    /**
     * The context is ignored and the name is used as given, unlike FirebaseApp.initializeApp,
     * which trims the name and builds the app's components from the context.
     */
    public static FirebaseAppInitializer initialize(FirebaseAppOptions options, Context context, String name) {
        synchronized (apps) {
            if (apps.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseAppInitializer app = new FirebaseAppInitializer(name, options);
            apps.put(name, app);
            return app;
        }
    }
}
