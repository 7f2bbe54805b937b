// Replaces the kotlinx.serialization Json instance that writes SessionConfig; absent fields are null.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionJson {
    public static final SessionJson INSTANCE = new SessionJson();

    /**
     * The serializer argument is ignored; bad JSON raises JSONException, where
     * kotlinx.serialization's Json.decodeFromString throws a SerializationException.
     */
    public Object decode(SessionConfig.Companion serializer, String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new SessionConfig(
                o.has("sessionsEnabled") ? o.getBoolean("sessionsEnabled") : null,
                o.has("samplingRate") ? o.getDouble("samplingRate") : null,
                o.has("timeoutSeconds") ? o.getInt("timeoutSeconds") : null,
                o.has("cacheDurationSeconds") ? o.getInt("cacheDurationSeconds") : null,
                o.has("cacheUpdatedSeconds") ? o.getLong("cacheUpdatedSeconds") : null);
    }

    public String encode(SessionConfig.Companion serializer, SessionConfig config) {
        try {
            return new JSONObject()
                    .putOpt("sessionsEnabled", config.sessionsEnabled)
                    .putOpt("samplingRate", config.samplingRate)
                    .putOpt("timeoutSeconds", config.timeoutSeconds)
                    .putOpt("cacheDurationSeconds", config.cacheDurationSeconds)
                    .putOpt("cacheUpdatedSeconds", config.cacheUpdatedSeconds)
                    .toString();
        } catch (JSONException e) {
            // Only a NaN or infinite sampling rate is refused.
            throw new IllegalArgumentException(e);
        }
    }
}
