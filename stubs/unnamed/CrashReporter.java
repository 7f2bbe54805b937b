// Stand-in for Firebase Crashlytics (a service that can't run here), inlined under another name: only its user metadata is reached.
package unnamed;

public final class CrashReporter {
    public final Core core;

    public CrashReporter(Core core) {
        this.core = core;
    }

    public static final class Core {
        public final UserMetadata metadata;

        public Core(UserMetadata metadata) {
            this.metadata = metadata;
        }
    }
}
