// Stand-in for Firebase Crashlytics' entry point (FirebaseCrashlytics, a service that can't run here), inlined under another name: the one reporter the plugin's calls reach.
package unnamed;

import java.util.concurrent.Executors;

public final class AppRegistry {
    private static AppRegistry instance;

    public final CrashReporter session =
            new CrashReporter(new CrashReporter.Core(new UserMetadata(new ObjectPair(new SerialExecutor(Executors.newSingleThreadExecutor()), null))));

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            instance = new AppRegistry();
        }
        return instance;
    }
}
