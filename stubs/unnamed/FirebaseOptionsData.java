// Stand-in for the firebase_core plugin's options message from Dart (PigeonFirebaseOptions): on the channel, its fields as a list in this order.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FirebaseOptionsData {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;

    /**
     * Nulls pass unchecked, unlike the plugin's generated setters, which throw
     * IllegalStateException for a null apiKey, appId, messagingSenderId or projectId.
     */
    public static FirebaseOptionsData fromList(List fields) {
        FirebaseOptionsData data = new FirebaseOptionsData();
        data.apiKey = (String) fields.get(0);
        data.appId = (String) fields.get(1);
        data.messagingSenderId = (String) fields.get(2);
        data.projectId = (String) fields.get(3);
        data.authDomain = (String) fields.get(4);
        data.databaseUrl = (String) fields.get(5);
        data.storageBucket = (String) fields.get(6);
        data.trackingId = (String) fields.get(7);
        return data;
    }

    public List<Object> toList() {
        return Arrays.asList(apiKey, appId, messagingSenderId, projectId, authDomain, databaseUrl, storageBucket, trackingId);
    }
}
