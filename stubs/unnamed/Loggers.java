// Replaces a renamed Jetty-style logger factory: a Logger2 per name, written to android.util.Log.
package unnamed;

public final class Loggers {
    public static final String ROOT_NAME = "ROOT";

    private Loggers() {
    }

    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }
}
