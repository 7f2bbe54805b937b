// Replaces the Firebase sessions settings record that is cached in DataStore as JSON.
package unnamed;

public final class SessionConfig {
    public static final Companion Companion = new Companion();

    public final Boolean sessionsEnabled;
    public final Double samplingRate;
    public final Integer timeoutSeconds;
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedSeconds;

    public SessionConfig(Boolean sessionsEnabled, Double samplingRate, Integer timeoutSeconds,
            Integer cacheDurationSeconds, Long cacheUpdatedSeconds) {
        this.sessionsEnabled = sessionsEnabled;
        this.samplingRate = samplingRate;
        this.timeoutSeconds = timeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedSeconds = cacheUpdatedSeconds;
    }

    public static final class Companion {
        /**
         * Gives back this companion, not a KSerializer as kotlinx.serialization generates;
         * SessionJson ignores it.
         */
        public Companion serializer() {
            return this;
        }
    }
}
