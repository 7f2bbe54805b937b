// Stand-in for the analytics SDK's core (not rebuilt): nothing is sent from here, so a flush has nothing to send.
package unnamed;

public class AnalyticsCore {
    public AnalyticsIdStore idStore;
    private final MeasurementServices.Logger logger = new MeasurementServices.Logger();

    public void flush() {
    }

    /** Nothing to start here: the store is made on first use. */
    public void ensureInitialized() {
        if (idStore == null) {
            idStore = new AnalyticsIdStore();
        }
    }

    public static void checkInitialized(Object component) {
        MeasurementServices.checkInitialized(component);
    }

    /** No settings are fetched here. */
    public Object loadSettings(String appId) {
        return null;
    }

    public ConsentSettings getConsentSettings(String appId) {
        return new ConsentSettings();
    }

    public AppInstanceInfo getAppInfo(AppMetadata request) {
        return new AppInstanceInfo();
    }

    public MeasurementServices.Logger logger() {
        return logger;
    }
}
